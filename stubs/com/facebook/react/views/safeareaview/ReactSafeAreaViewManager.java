// Stand-in for React Native's ReactSafeAreaViewManager: the view manager for safe-area views.
package com.facebook.react.views.safeareaview;

public class ReactSafeAreaViewManager {
    public ReactSafeAreaViewManager() {
    }
}
