/*
 * Holds a gesture listener, a scope, a transaction and a variant number; b checks the current
 * value it is given and may write the stored transaction into scope.transaction.
 */
package scopecallbacks;

import io.sentry.a0_2;
import io.sentry.android.core.internal.gestures.h;
import io.sentry.m0_2;
import io.sentry.x0_2;

// Puts a gesture's transaction on the scope when the scope has none.
public final class ScopeCallback implements x0_2 {
    public final h gestureListener;
    public final a0_2 scope;
    public final m0_2 transaction;
    public final int variant;

    public ScopeCallback(h gestureListener, a0_2 scope, m0_2 transaction, int variant) {
        this.gestureListener = gestureListener;
        this.scope = scope;
        this.transaction = transaction;
        this.variant = variant;
    }

    @Override
    public void b(m0_2 current) {
        // A non-null current is left in place, so an existing transaction is never replaced.
        if (current == null) {
            scope.transaction = transaction;
        }
    }
}
