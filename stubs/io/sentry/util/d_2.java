// Stand-in for Sentry's JSON value helpers: plain lists and maps for types the writer does not know.
package io.sentry.util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicIntegerArray;

/**
 * Converts an AtomicIntegerArray to a list and a Calendar to a map of six fields.
 */
public final class d_2 {
    public static List a(AtomicIntegerArray array) {
        ArrayList list = new ArrayList(array.length());
        for (int i = 0; i < array.length(); i++)
            list.add(array.get(i));
        return list;
    }

    public static Map c(Calendar calendar) {
        LinkedHashMap map = new LinkedHashMap();
        map.put("year", calendar.get(Calendar.YEAR));
        map.put("month", calendar.get(Calendar.MONTH));
        map.put("dayOfMonth", calendar.get(Calendar.DAY_OF_MONTH));
        map.put("hourOfDay", calendar.get(Calendar.HOUR_OF_DAY));
        map.put("minute", calendar.get(Calendar.MINUTE));
        map.put("second", calendar.get(Calendar.SECOND));
        return map;
    }
}
