// Stand-in for Fresco's BitmapUtil: the shared bitmap helper object.
package com.facebook.imageutils;

public final class BitmapUtil {
    public static final BitmapUtil INSTANCE = new BitmapUtil();

    private BitmapUtil() {
    }
}
