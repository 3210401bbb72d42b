package images;

import references.RefHandle;

/**
 * An image held through a counted reference. Each copy holds its own reference; the image is
 * released when the last of them closes.
 */
public final class ImageHandle {
    public RefHandle reference;

    public ImageHandle(RefHandle reference) {
        this.reference = reference;
    }

    public static boolean isValid(ImageHandle handle) {
        return handle != null && handle.reference != null && handle.reference.isValid();
    }

    /**
     * A new handle on the same image, or null when handle is null or no longer holds it.
     */
    public static ImageHandle copyOf(ImageHandle handle) {
        if (handle == null) {
            return null;
        }
        RefHandle ref = RefHandle.cloneOrNull(handle.reference);
        return ref == null ? null : new ImageHandle(ref);
    }

    /**
     * Drops the image from this handle: its reference is closed and cleared.
     */
    public synchronized void discard() {
        RefHandle ref = reference;
        reference = null;
        RefHandle.closeQuietly(ref);
    }

    public synchronized void close() {
        RefHandle.closeQuietly(reference);
    }
}
