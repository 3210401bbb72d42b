// Stand-in for Sentry Android's outbox path holder: keeps the Android options.
package io.sentry.android.core;

public final class o_2 {
    public final SentryAndroidOptions b;

    public o_2(SentryAndroidOptions b) {
        this.b = b;
    }
}
