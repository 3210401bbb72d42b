// Stand-in for React Native's ReadableMap: a map read by key.
package com.facebook.react.bridge;

import java.util.HashMap;

public interface ReadableMap {
    ReadableMapKeySetIterator keySetIterator();

    // Null when the key is absent or its value is not a String.
    String getString(String key);

    HashMap toHashMap();
}
