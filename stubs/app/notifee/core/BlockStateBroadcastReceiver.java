// Stand-in for Notifee's block-state broadcast receiver: reports how the block-state call finished.
package app.notifee.core;

import android.os.Bundle;
import android.util.Log;

import broadcast.PendingBroadcast;
import completion.ResultCompleter;

public final class BlockStateBroadcastReceiver {
    public static void a(ResultCompleter completer, PendingBroadcast broadcast, Exception e, Bundle result) {
        if (e != null) {
            Log.e("NOTIFEE", "Block state call failed", e);
        } else {
            Log.d("NOTIFEE", "Block state: " + result);
        }
    }
}
