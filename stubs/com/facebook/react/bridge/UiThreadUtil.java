// Stand-in for React Native's UiThreadUtil: the main-thread Handler, made once.
package com.facebook.react.bridge;

import android.os.Handler;
import android.os.Looper;

public final class UiThreadUtil {
    private static Handler mainHandler;

    private UiThreadUtil() {
    }

    public static synchronized Handler a() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
