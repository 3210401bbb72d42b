// Stand-in for Sentry Android's options: the options plus the Android settings.
package io.sentry.android.core;

import io.sentry.ILogger;
import io.sentry.J2_2;

public class SentryAndroidOptions extends J2_2 {
    public ILogger fatalLogger;
    public String outboxPath;

    public ILogger getFatalLogger() {
        return fatalLogger;
    }

    public String getOutboxPath() {
        return outboxPath;
    }
}
