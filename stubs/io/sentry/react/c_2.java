// Stand-in for Sentry React Native's map converter: a ReadableMap as a Map.
package io.sentry.react;

import com.facebook.react.bridge.ReadableMap;

import java.util.Map;

public final class c_2 {
    public static Map c(ReadableMap map) {
        return map.toHashMap();
    }
}
