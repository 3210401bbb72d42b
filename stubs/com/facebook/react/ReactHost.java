// Stand-in for React Native's ReactHost: the app's React host over its Context.
package com.facebook.react;

import android.content.Context;

import java.util.Map;

import kotlin.Unit;

public class ReactHost {
    public final Context context;

    public ReactHost(Context context) {
        this.context = context;
    }

    // The default result callbacks: they take the result and do nothing with it.
    public static Unit a(Boolean result) {
        return Unit.INSTANCE;
    }

    public static Unit b(Map result) {
        return Unit.INSTANCE;
    }
}
