package references;

/**
 * One handle on a shared, counted value. Each handle counts once until it is closed; when the last
 * handle on the value closes, the value goes to the releaser.
 */
public final class RefHandle {
    private final SharedReference shared;
    private boolean closed;

    public RefHandle(Object value, Releaser releaser) {
        this.shared = new SharedReference(value, releaser);
    }

    private RefHandle(SharedReference shared) {
        this.shared = shared;
    }

    /**
     * A new handle on the same value, or null when ref is null or already closed.
     */
    public static RefHandle cloneOrNull(RefHandle ref) {
        if (ref == null) {
            return null;
        }
        synchronized (ref) {
            if (ref.closed) {
                return null;
            }
            ref.shared.retain();
            return new RefHandle(ref.shared);
        }
    }

    public synchronized boolean isValid() {
        return !closed;
    }

    /**
     * The value, or null once this handle is closed.
     */
    public synchronized Object get() {
        return closed ? null : shared.value;
    }

    /**
     * Closing a handle twice counts once.
     */
    public void close() {
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
        }
        shared.release();
    }

    public static void closeQuietly(RefHandle ref) {
        if (ref != null) {
            ref.close();
        }
    }

    private static final class SharedReference {
        final Object value;
        final Releaser releaser;
        int count = 1;

        SharedReference(Object value, Releaser releaser) {
            this.value = value;
            this.releaser = releaser;
        }

        synchronized void retain() {
            count++;
        }

        void release() {
            synchronized (this) {
                count--;
                if (count > 0) {
                    return;
                }
            }
            releaser.consumeBitmap(value);
        }
    }
}
