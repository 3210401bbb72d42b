/*
 * Gives each thread its own starting value for a ThreadLocal, chosen by the fixed kind.
 * ThreadLocal calls initialValue once per thread, on the first get, so the paint, Random, formats
 * and buffers are not shared between threads through it.
 */
package app.support;

import android.graphics.Paint;
import android.text.TextPaint;

import dates.DateSupport;
import state.ThreadState;

import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

public final class ThreadLocalDefaults extends ThreadLocal {
    public final int kind;

    public ThreadLocalDefaults(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object initialValue() {
        switch (kind) {
            case 0:
                return new TextPaint(Paint.ANTI_ALIAS_FLAG);
            case 1:
                return new ThreadState();
            case 2:
                return new Random();
            case 3:
                return new double[16];
            case 4:
                // Locale.ROOT keeps '.' as the decimal separator, and the pattern allows up to 16
                // fraction digits with trailing zeros dropped, so 2.50 formats as "2.5".
                return new DecimalFormat("#.################",
                        DecimalFormatSymbols.getInstance(Locale.ROOT));
            case 5:
                return new io.sentry.util.k_2();
            case 6:
                return false;
            case 7:
                return ByteBuffer.allocate(16384);
            case 8:
                DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                // With lenient parsing off, out-of-range fields such as day 32 are rejected
                // instead of rolling over into the next month.
                format.setLenient(false);
                format.setTimeZone(DateSupport.TIME_ZONE);
                return format;
            default:
                // Any kind other than 0 to 8, including negative ones, starts at 0L, while case 6
                // starts as a boxed false.
                return 0L;
        }
    }
}
