// Stand-in for Sentry's scope: keeps the user, the transaction, the contexts and the propagation context.
package io.sentry;

import holders.Holder;

import io.sentry.protocol.J_2;
import io.sentry.protocol.w_2;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class a0_2 {
    public J_2 user;
    public m0_2 transaction;
    public final Map contexts = new HashMap();
    // primary: the trace id (w_2); extra: the baggage (c_2).
    public final Holder propagationContext = new Holder();
    public w_2 replayId = w_2.b;

    public a0_2() {
        propagationContext.primary = new w_2(UUID.randomUUID().toString().replace("-", ""));
        propagationContext.extra = new c_2();
    }

    public synchronized void s() {
        transaction = null;
    }

    public Holder B() {
        return propagationContext;
    }

    public w_2 i() {
        return replayId;
    }

    public synchronized void Q(x0_2 callback) {
        callback.b(transaction);
    }

    public void m(J_2 user) {
        this.user = user;
    }

    public void w(String key) {
        contexts.remove(key);
    }

    public void M(String key, Map value) {
        contexts.put(key, value);
    }
}
