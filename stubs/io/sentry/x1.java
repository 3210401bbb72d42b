// Stand-in for Sentry's value reader callback: reads one value.
package io.sentry;

public interface x1 {
    Object d();
}
