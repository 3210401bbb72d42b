// Stand-in for Sentry's baggage: the sentry- key/values sent with a trace, and the third-party part.
package io.sentry;

import java.util.LinkedHashMap;
import java.util.Map;

public final class c_2 {
    public final Map entries = new LinkedHashMap();
    // Third-party baggage text kept beside the sentry- entries.
    public String c;
    // True while the baggage may still be filled.
    public boolean f = true;

    public void d(String key, String value) {
        entries.put(key, value);
    }
}
