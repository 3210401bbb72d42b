package httpclient;

import httpcalls.ActiveCall;

import java.io.IOException;

/**
 * Told how an HTTP call ended: a response, or a failure before one came.
 */
public interface CallListener {
    void onRequestFailed(ActiveCall call, IOException e);

    void onResponse(ActiveCall call, CallResponse response) throws IOException;
}
