// Stand-in for React Native's ReactContext: a Context that knows the current Activity.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ReactContext extends ContextWrapper {
    private final Activity currentActivity;

    public ReactContext(Context base, Activity currentActivity) {
        super(base);
        this.currentActivity = currentActivity;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }
}
