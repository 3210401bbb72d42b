// Stand-in for Sentry React Native's logger: writes to the Android log under "Sentry".
package io.sentry.react;

import android.util.Log;

import io.sentry.ILogger;
import io.sentry.i2_2;

public class b_2 implements ILogger {
    @Override
    public void d(i2_2 level, String message, Throwable throwable) {
        if (level == i2_2.ERROR)
            Log.e("Sentry", message, throwable);
        else
            Log.w("Sentry", message, throwable);
    }

    @Override
    public void g(i2_2 level, String message, Object... args) {
        d(level, String.format(message, args), null);
    }
}
