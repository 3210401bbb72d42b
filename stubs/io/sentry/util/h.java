// Stand-in for Sentry's map reader: the map a value is read from.
package io.sentry.util;

import java.util.Map;

public final class h {
    public final Map map;

    public h(Map map) {
        this.map = map;
    }
}
