/*
 * Holds the shared GMT TimeZone constant; the class cannot be instantiated.
 */
package dates;

import java.util.TimeZone;

public final class DateSupport {
    public static final TimeZone TIME_ZONE = TimeZone.getTimeZone("GMT");

    private DateSupport() {
    }
}
