/*
 * Formats epoch milliseconds as fixed-width text, building a new formatter on each call, since
 * SimpleDateFormat isn't thread-safe.
 */
package timestamps;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Timestamps as text.
 */
public final class Timestamps {
    private Timestamps() {
    }

    /**
     * ISO-8601 in UTC with milliseconds, e.g. "2020-01-02T03:04:05.006Z".
     */
    public static String format(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        // Needed because 'Z' is a literal; without it, local time would be labeled as UTC.
        // format(0) gives 1970-01-01T00:00:00.000Z.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
