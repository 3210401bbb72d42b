// Stand-in for Sentry's scope callback: runs with the scope.
package io.sentry;

public interface A1_2 {
    void g(a0_2 scope);
}
