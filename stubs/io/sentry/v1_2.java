// Stand-in for Sentry's propagation-context callback: runs with the propagation context.
package io.sentry;

import holders.Holder;

public interface v1_2 {
    void c(Holder propagationContext);
}
