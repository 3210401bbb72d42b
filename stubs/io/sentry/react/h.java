// Stand-in for Sentry React Native's module: holds its logger.
package io.sentry.react;

public final class h {
    public static final b_2 r = new b_2();
}
