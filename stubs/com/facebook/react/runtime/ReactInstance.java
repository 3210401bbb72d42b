// Stand-in for React Native's ReactInstance: holds the React Native major version.
package com.facebook.react.runtime;

public final class ReactInstance {
    // React Native releases are 0.x, so the major version is 0.
    public static int h = 0;

    private ReactInstance() {
    }
}
