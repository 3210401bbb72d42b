// Stand-in for Sentry's transaction: a span tree being recorded.
package io.sentry;

public interface m0_2 {
}
