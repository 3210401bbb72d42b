// Stand-in for React Native's ReactProgressBarViewManager: the view manager for progress bars.
package com.facebook.react.views.progressbar;

public class ReactProgressBarViewManager {
    public ReactProgressBarViewManager() {
    }
}
