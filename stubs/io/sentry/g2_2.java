// Stand-in for Sentry's shared registry of enabled parts: tells whether a part is enabled.
package io.sentry;

import java.util.HashSet;
import java.util.Set;

public final class g2_2 {
    private static final g2_2 INSTANCE = new g2_2();

    public final Set enabled = new HashSet();

    public static g2_2 d() {
        return INSTANCE;
    }

    public boolean c(Object part) {
        return enabled.contains(part);
    }
}
