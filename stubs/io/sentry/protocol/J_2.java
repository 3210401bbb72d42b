// Stand-in for Sentry's user: who the events are about; m is the user's data.
package io.sentry.protocol;

import java.util.Map;

public final class J_2 {
    public String id;
    public String email;
    public String username;
    public String ipAddress;
    public Map m;
}
