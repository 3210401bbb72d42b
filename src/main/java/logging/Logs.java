/*
 * Static wrappers at warn, error and verbose levels; the plain forms take the tag as given.
 */
package logging;

import android.util.Log;

import java.util.Locale;

/**
 * The app's log calls, over android.util.Log. The formatted forms log under the class's simple name.
 */
public final class Logs {
    private Logs() {
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void warn(String tag, String msg, Throwable t) {
        Log.w(tag, msg, t);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void warnFormatted(Class cls, String format, Object[] args) {
        // Locale.ROOT formats alike on every device locale; %.1f of 2.5 gives 2.5, never 2,5.
        Log.w(cls.getSimpleName(), String.format(Locale.ROOT, format, args));
    }

    public static void verboseFormatted(String format, Object arg, Class cls) {
        // Parameter order is format, arg, class, unlike warnFormatted, which takes the class
        // first.
        Log.v(cls.getSimpleName(), String.format(Locale.ROOT, format, arg));
    }
}
