// Stand-in for React Native's ReactModalHostManager: the view manager for modal hosts.
package com.facebook.react.views.modal;

public class ReactModalHostManager {
    public ReactModalHostManager() {
    }
}
