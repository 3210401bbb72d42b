// Stand-in for Notifee's core helpers: reports how a call finished and gathers a list of step results.
package app.notifee.core;

import android.util.Log;

import java.util.List;

import futures.FutureResult;

public final class b_2 {
    private b_2() {
    }

    public static void a(Exception e, Object result) {
        if (e != null) {
            Log.e("NOTIFEE", "Call failed", e);
        } else {
            Log.d("NOTIFEE", "Call finished: " + result);
        }
    }

    public static FutureResult a(List results) {
        return new FutureResult(results);
    }
}
