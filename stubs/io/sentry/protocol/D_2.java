// Stand-in for Sentry's user deserializer: reads a user from a map reader.
package io.sentry.protocol;

import io.sentry.react.b_2;
import io.sentry.util.h;

import java.util.Map;

public final class D_2 {
    // A field of the wrong type throws ClassCastException.
    public static J_2 b(h reader, b_2 logger) {
        J_2 user = new J_2();
        user.id = (String) reader.map.get("id");
        user.email = (String) reader.map.get("email");
        user.username = (String) reader.map.get("username");
        user.ipAddress = (String) reader.map.get("ip_address");
        Map data = (Map) reader.map.get("data");
        if (data != null)
            user.m = io.sentry.util.b_2.o(data);
        return user;
    }
}
