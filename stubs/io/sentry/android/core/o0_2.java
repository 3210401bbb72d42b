// Stand-in for Sentry Android's activity callback: runs once.
package io.sentry.android.core;

public interface o0_2 {
    void a();
}
