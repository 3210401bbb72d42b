package buffers;

import app.support.ThreadLocalDefaults;

public final class ByteBuffers {
    /** A 16 KiB buffer for each thread. */
    public static final ThreadLocalDefaults THREAD_BUFFER = new ThreadLocalDefaults(7);

    private ByteBuffers() {
    }
}
