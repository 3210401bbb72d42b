package bitmaps;

import android.graphics.Bitmap;

/**
 * Told when a bitmap is released, just before it is recycled.
 */
public interface BitmapListener {
    void onBitmapReleased(Bitmap bitmap);
}
