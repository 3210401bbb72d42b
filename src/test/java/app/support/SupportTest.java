/*
 * Checks ObjectFactory, which builds a different object for each integer kind, and
 * ThreadLocalDefaults, which hands out a per-thread value whose type depends on its index. The
 * tests assert each result's type and configured settings, and that a thread-local value is shared
 * within one thread but not across threads.
 */
package app.support;

import static org.junit.Assert.*;

import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.TextPaint;
import com.facebook.react.bridge.ModuleSpec;
import java.lang.reflect.Method;
import java.text.*;
import java.util.*;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SupportTest {
    private static Object create(int kind) {
        return new ObjectFactory(kind).create();
    }

    @Test
    public void createsEachKind() {
        // Kinds 0, 12 and 13 return reflected Method objects with these names.
        assertEquals(Arrays.asList("setUseBoundsForWidth", "getThreadSession", "beginTransaction"),
                Arrays.asList(((Method) create(0)).getName(), ((Method) create(12)).getName(), ((Method) create(13)).getName()));
        // Kind 1 builds a new ValueHolder on every call.
        assertNotSame(create(1), create(1));
        assertTrue(create(1) instanceof holders.ValueHolder);
        // The pattern splits on hyphen, slash and space.
        assertEquals(Arrays.asList("a", "b", "c", "d"), Arrays.asList(((Pattern) create(2)).split("a-b/c d")));
        // The constructor with two null arguments and the one-argument constructor give the same
        // constants as kinds 3 and 4.
        assertEquals(Arrays.asList(collections.EmptyCollection.INSTANCE, core.VoidValue.INSTANCE, true, collections.EmptyCollection.INSTANCE, core.VoidValue.INSTANCE),
                Arrays.asList(create(3), create(4), create(5), new ObjectFactory(null, null).create(), new ObjectFactory(new androidx.room.j_2()).create()));
        // Kind 6 is a pool capped at 12 objects.
        assertEquals(12, ((pools.ObjectPool) create(6)).maxSize);
        assertSame(Looper.getMainLooper(), ((Handler) create(7)).getLooper());
        Map overlay = (Map) create(8);
        assertEquals(Collections.singleton("DebuggingOverlay"), overlay.keySet());
        assertTrue(((ModuleSpec) overlay.get("DebuggingOverlay")).provider.get()
                instanceof com.facebook.react.views.debuggingoverlay.DebuggingOverlayManager);
        Map physical = (Map) create(9);
        Map logical = (Map) create(10);
        // The physical map has 54 entries and keeps insertion order with 29 first; 66 and 23 both
        // map to "Enter". The logical map has 18 entries, with 62 mapped to a space.
        assertEquals(Arrays.asList(54, 29, "KeyA", "Digit0", "Enter", "Enter", 18, " ", "Shift", "Enter"),
                Arrays.asList(physical.size(), physical.keySet().iterator().next(), physical.get(29), physical.get(7), physical.get(66),
                        physical.get(23), logical.size(), logical.get(62), logical.get(60), logical.get(23)));
        assertEquals("[RNScreens] ReactContext missing in onHostResume! This should not happen.", create(11));
        assertTrue(create(14) instanceof defaults.DefaultInstance);
    }

    @Test
    public void threadLocalsGiveOneValuePerThread() throws Exception {
        final ThreadLocalDefaults[] locals = new ThreadLocalDefaults[10];
        List kinds = new ArrayList();
        for (int i = 0; i < 10; i++) {
            locals[i] = new ThreadLocalDefaults(i);
            kinds.add(locals[i].get().getClass().getSimpleName());
        }
        assertEquals(Arrays.asList("TextPaint", "ThreadState", "Random", "double[]", "DecimalFormat", "k_2", "Boolean",
                "HeapByteBuffer", "SimpleDateFormat", "Long"), kinds);
        assertTrue(((TextPaint) locals[0].get()).isAntiAlias());
        // The values are sixteen doubles, a format that prints 1.50 as "1.5", Boolean false, a
        // 16384-byte buffer and Long 0.
        assertEquals(Arrays.asList(16, "1.5", false, 16384, 0L), Arrays.asList(((double[]) locals[3].get()).length,
                ((NumberFormat) locals[4].get()).format(1.50), locals[6].get(), ((java.nio.ByteBuffer) locals[7].get()).capacity(), locals[9].get()));
        DateFormat http = (DateFormat) locals[8].get();
        // Dates come out in HTTP style in GMT, and lenient parsing is off.
        assertEquals("Thu, 01 Jan 1970 00:00:00 GMT", http.format(new Date(0)));
        assertFalse(http.isLenient());
        final Object[] other = new Object[1];
        Thread thread = new Thread() {
            public void run() {
                other[0] = locals[7].get();
            }
        };
        thread.start();
        thread.join();
        // Repeated gets on one thread return the same buffer, while the other thread got its own.
        assertSame(locals[7].get(), locals[7].get());
        assertNotSame(locals[7].get(), other[0]);
    }

    @Test
    public void alignmentTableLoads() {
        // Each Layout.Alignment ordinal maps to a case number: NORMAL 1, OPPOSITE 2, CENTER 3.
        int[] table = AlignmentSwitchMap.$SwitchMap$android$text$Layout$Alignment;
        assertEquals(Arrays.asList(1, 2, 3), Arrays.asList(table[Layout.Alignment.ALIGN_NORMAL.ordinal()],
                table[Layout.Alignment.ALIGN_OPPOSITE.ordinal()], table[Layout.Alignment.ALIGN_CENTER.ordinal()]));
    }
}
