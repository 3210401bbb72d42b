// Stand-in for React Native's Arguments: turns a Java map into a native map.
package com.facebook.react.bridge;

import java.util.Map;

public final class Arguments {
    private Arguments() {
    }

    public static NativeMap makeNativeMap(Map map) {
        return new NativeMap(map);
    }
}
