package httpclient;

/**
 * An HTTP response: its status code and its body, null when it has none.
 */
public final class CallResponse {
    public final int code;
    public final CallBody body;

    public CallResponse(int code, CallBody body) {
        this.code = code;
        this.body = body;
    }
}
