// Stand-in for React Native's NativeMap: a ReadableMap over a copy of a Java map.
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class NativeMap implements ReadableMap {
    public final Map map;

    public NativeMap(Map map) {
        this.map = new LinkedHashMap(map);
    }

    @Override
    public ReadableMapKeySetIterator keySetIterator() {
        final Iterator keys = map.keySet().iterator();
        return new ReadableMapKeySetIterator() {
            @Override
            public boolean hasNextKey() {
                return keys.hasNext();
            }

            @Override
            public String nextKey() {
                return (String) keys.next();
            }
        };
    }

    @Override
    public String getString(String key) {
        Object value = map.get(key);
        // A value that is not a String gives null here, where React Native's ReadableNativeMap
        // throws UnexpectedNativeTypeException.
        return value instanceof String ? (String) value : null;
    }

    @Override
    public HashMap toHashMap() {
        return new HashMap(map);
    }
}
