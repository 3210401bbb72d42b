// Stand-in for Sentry's collection and object helpers: copies maps, requires values.
package io.sentry.util;

import java.util.HashMap;
import java.util.Map;

public final class b_2 {
    public static Map o(Map map) {
        return new HashMap(map);
    }

    public static Object r(String message, Object value) {
        if (value == null)
            throw new IllegalArgumentException(message);
        return value;
    }
}
