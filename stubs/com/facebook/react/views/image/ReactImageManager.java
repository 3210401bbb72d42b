// Stand-in for React Native's ReactImageManager: the view manager for images.
package com.facebook.react.views.image;

public class ReactImageManager {
    // Kotlin's default-argument form: three optional collaborators, the mask of defaulted ones, a marker.
    public ReactImageManager(Object controllerBuilder, Object loadListener, Object callerContext, int defaultsMask, Object marker) {
    }
}
