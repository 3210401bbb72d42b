// Stand-in for Sentry Android's activity work owner: does its work on an activity.
package io.sentry.android.core;

import android.app.Activity;

public interface v0_2 {
    void a(Activity activity);
}
