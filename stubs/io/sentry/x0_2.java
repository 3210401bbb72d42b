// Stand-in for Sentry's transaction callback: runs with the scope's current transaction.
package io.sentry;

public interface x0_2 {
    void b(m0_2 transaction);
}
