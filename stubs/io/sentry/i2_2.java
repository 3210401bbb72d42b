// Stand-in for Sentry's log level.
package io.sentry;

public enum i2_2 {
    ERROR,
    WARNING
}
