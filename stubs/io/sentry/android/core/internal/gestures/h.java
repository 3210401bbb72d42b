// Stand-in for Sentry Android's gesture listener: keeps the transaction of the last gesture.
package io.sentry.android.core.internal.gestures;

import io.sentry.m0_2;

public class h {
    public m0_2 e;
}
