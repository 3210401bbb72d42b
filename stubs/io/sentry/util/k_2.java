// Stand-in for a per-thread helper object of Sentry's util package: a plain object, one per thread.
package io.sentry.util;

public final class k_2 {
}
