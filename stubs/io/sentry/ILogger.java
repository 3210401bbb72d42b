// Stand-in for Sentry's logger: logs a message at a level.
package io.sentry;

public interface ILogger {
    void d(i2_2 level, String message, Throwable throwable);

    void g(i2_2 level, String message, Object... args);
}
