// Stand-in for Sentry Android's activity runnable: hands the activity to its owner.
package io.sentry.android.core;

import android.app.Activity;

public final class t0_2 implements Runnable {
    public final v0_2 owner;
    public final int kind;
    public final Activity activity;

    public t0_2(v0_2 owner, int kind, Activity activity) {
        this.owner = owner;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        owner.a(activity);
    }
}
