// Stand-in for React Native's DebuggingOverlayManager: the view manager for the debugging overlay.
package com.facebook.react.views.debuggingoverlay;

public class DebuggingOverlayManager {
    public DebuggingOverlayManager() {
    }
}
