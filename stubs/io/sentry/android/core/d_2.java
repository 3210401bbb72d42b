// Stand-in for Sentry Android's activity transaction binder: puts the activity's transaction on a scope that has none.
package io.sentry.android.core;

import io.sentry.a0_2;
import io.sentry.m0_2;
import io.sentry.x0_2;

public final class d_2 implements x0_2 {
    public final ActivityLifecycleIntegration integration;
    public final a0_2 scope;
    public final m0_2 transaction;

    public d_2(ActivityLifecycleIntegration integration, a0_2 scope, m0_2 transaction) {
        this.integration = integration;
        this.scope = scope;
        this.transaction = transaction;
    }

    @Override
    public void b(m0_2 current) {
        if (current == null)
            scope.transaction = transaction;
    }
}
