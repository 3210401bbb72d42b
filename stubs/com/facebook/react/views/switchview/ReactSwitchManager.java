// Stand-in for React Native's ReactSwitchManager: the view manager for switches.
package com.facebook.react.views.switchview;

public class ReactSwitchManager {
    public ReactSwitchManager() {
    }
}
