// Stand-in for Sentry's enabled check: tells whether a feature is on.
package io.sentry;

public interface p0_2 {
    boolean h();
}
