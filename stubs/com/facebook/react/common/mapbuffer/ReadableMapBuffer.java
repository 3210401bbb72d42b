// Stand-in for React Native's ReadableMapBuffer: keeps the table of map-buffer value types.
package com.facebook.react.common.mapbuffer;

import mapbuffer.MapBufferValueType;

public final class ReadableMapBuffer {
    public static final MapBufferValueType[] d = MapBufferValueType.values();

    private ReadableMapBuffer() {
    }
}
