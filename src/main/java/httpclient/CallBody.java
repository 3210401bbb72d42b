package httpclient;

import java.nio.charset.StandardCharsets;

/**
 * The bytes of a response body.
 */
public final class CallBody {
    private final byte[] bytes;

    public CallBody(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * The body decoded as UTF-8.
     */
    public String readString() {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
