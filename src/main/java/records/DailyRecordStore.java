package records;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import prefs.PrefKey;

/** Records kept by day: sets of dates, and the count of sets kept today. */
public final class DailyRecordStore {
    public static final PrefKey countKey = new PrefKey("daily_record_count");

    public DailyRecordStore() {
    }

    /** The local date of millis as yyyy-MM-dd. */
    public static String formatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
    }
}
