// Stand-in for Notifee's notification steps: reports a failed task and passes each step's value on.
package app.notifee.core;

import android.os.Bundle;
import android.util.Log;

import app.notifee.core.model.NotificationModel;
import async.PendingValue;
import completion.ResultCompleter;
import stepresult.StepResult;
import stepsource.StepSource;
import stepvalue.StepValue;

public final class c_2 {
    private c_2() {
    }

    public static void a(Exception e, Void unused) {
        if (e != null) {
            Log.e("NOTIFEE", "Task failed", e);
        }
    }

    public static PendingValue a(StepSource source, ResultCompleter completer, StepValue value) {
        return new PendingValue(value);
    }

    public static PendingValue a(NotificationModel model, Bundle bundle, StepResult result) {
        return new PendingValue(result);
    }
}
