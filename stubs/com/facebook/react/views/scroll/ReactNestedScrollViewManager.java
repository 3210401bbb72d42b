// Stand-in for React Native's ReactNestedScrollViewManager: the view manager for nested scroll views.
package com.facebook.react.views.scroll;

public class ReactNestedScrollViewManager {
    // Kotlin's default-argument form: (fpsListener, mask of defaulted arguments, marker).
    public ReactNestedScrollViewManager(Object fpsListener, int defaultsMask, Object marker) {
    }
}
