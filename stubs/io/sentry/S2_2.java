// Stand-in for Sentry's tracer: a transaction.
package io.sentry;

public class S2_2 implements m0_2 {
}
