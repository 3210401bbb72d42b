// Stand-in for React Native's ReactScrollViewManager: the view manager for plain scroll views.
package com.facebook.react.views.scroll;

public class ReactScrollViewManager {
    // Kotlin's default-argument form: (fpsListener, mask of defaulted arguments, marker).
    public ReactScrollViewManager(Object fpsListener, int defaultsMask, Object marker) {
    }
}
