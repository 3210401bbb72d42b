package filecache;

import java.io.Closeable;

/** An open cached file and the time (epoch millis) it expires at. */
public final class ExpiringFile {
    public final long expiresAt;
    public final Closeable file;

    public ExpiringFile(long expiresAt, Closeable file) {
        this.expiresAt = expiresAt;
        this.file = file;
    }
}
