/*
 * Exercises TaggedHolder, whose constructor overloads each pick a different job. The jobs include
 * JSON-style serializing into a map, an image reference cache, latches, biometric and dialog
 * handlers, packager status checks, content building, fragment results and small helpers.
 * NativeLibraryLoader is tested separately for path parsing, text case, event names and retrying
 * library loads. The test class is itself the ILogger and the Releaser, so logged messages and
 * released values all collect in log, which the assertions read in order. map is the shared
 * backing map.
 */
package common;

import static common.NativeLibraryLoader.applyTextCase;
import static org.junit.Assert.*;

import android.content.*;
import android.graphics.*;
import android.net.Uri;
import android.os.*;
import android.view.*;
import android.widget.*;
import androidx.biometric.*;
import androidx.fragment.app.*;
import cachekeys.StringKey;
import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.soloader.*;
import com.facebook.soloader.z_2;
import com.google.android.material.behavior.SwipeDismissBehavior;
import httpclient.*;
import images.ImageHandle;
import io.sentry.*;
import io.sentry.android.core.*;
import java.io.File;
import java.net.*;
import java.util.*;
import java.util.concurrent.atomic.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import references.*;
import text.TextCase;

@RunWith(RobolectricTestRunner.class)
public class CommonJobsTest implements ILogger, Releaser {
    Context app = RuntimeEnvironment.getApplication();
    List log = new ArrayList();
    HashMap map = new HashMap();

    /**
     * Both logger methods keep only the message text.
     */
    public void d(i2_2 level, String m, Throwable t) { log.add(m); }
    public void g(i2_2 level, String m, Object... args) { log.add(m); }
    public void consumeBitmap(Object v) { log.add(v); }

    /**
     * The handle's releaser is this test, so releasing it appends v to log.
     */
    ImageHandle image(Object v) {
        return new ImageHandle(new RefHandle(v, this));
    }

    @Test
    public void jsonWriter() throws Exception {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // 1577934245006 ms is 2020-01-02T03:04:05.006Z in UTC, as the expected output shows.
        cal.setTimeInMillis(1577934245006L);
        new TaggedHolder(map).z("v").w(this, new Object[] {null, "s", 'c', true, 4L, cal.getTime(), cal.getTimeZone(), new F0_2() {
            public void serialize(h1_2 writer, ILogger l) { writer.n().z("f").d(1.5).k(); }
        }, Arrays.asList(1), new Object[] {2}, Collections.singletonMap(2, 3), Locale.US, URI.create("x:y"), InetAddress.getByAddress(new byte[4]),
            new UUID(0, 1), Currency.getInstance("EUR"), i2_2.ERROR, new AtomicIntegerArray(1), new AtomicBoolean(), cal, app});
        // The trailing Context is not serialized and produces the "Failed serializing unknown
        // object." log entry instead. The Calendar becomes a field map, the map with an Integer
        // key becomes {}, and the atomics write their values.
        assertEquals("{v=[null, s, c, true, 4, 2020-01-02T03:04:05.006Z, UTC, {f=1.5}, [1], [2], {}, en_US, x:y, /0.0.0.0, 00000000-0000-0000-0000-"
            + "000000000001, EUR, ERROR, [0], false, {month=0, year=2020, dayOfMonth=2, hourOfDay=3, minute=4, second=5}]}[Failed serializing unknown object.]",
            map + "" + log);
        try {
            // Without a pending key this throws IllegalStateException.
            new TaggedHolder(map).i("no key");
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void imageCache() {
        TaggedHolder cache = new TaggedHolder(0, map);
        StringKey key = new StringKey("k");
        ImageHandle a;
        map.put(key, a = image("a"));
        // A lookup with an equal but distinct key finds the entry. Once both handles are closed,
        // the cache returns null.
        cache.getCachedReference(new StringKey("k")).close();
        a.close();
        assertNull(cache.getCachedReference(key));
        map.put(key, a = image("b"));
        // Removing the key releases "b" and clears the handle's reference.
        cache.removeReference(key);
        assertNull(a.reference);
        map.put(key, a = image("c"));
        // Replacing with an unrelated handle leaves the stored handle in place.
        cache.replaceReference(key, image("x"));
        assertSame(a, map.get(key));
        map.put(key, a = image("d"));
        // A copy of the stored handle is accepted as a replacement.
        cache.replaceReference(key, ImageHandle.copyOf(a));
        map.put(new StringKey("e"), image("e"));
        cache.logCount();
        cache.closeAll();
        // After closeAll the map is empty, log shows a, b, c and e released, and the third
        // TaggedHolder log line reports one entry.
        assertEquals("{}[a, b, c, e]Count = 1", map + "" + log + ShadowLog.getLogsForTag("TaggedHolder").get(2).msg);
        try {
            // After closeAll, the old handle a is rejected with IllegalArgumentException.
            cache.replaceReference(key, a);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void latches() {
        TaggedHolder[] h = {new TaggedHolder(0), new TaggedHolder(1), new TaggedHolder(2)};
        h[0].onSuccess(null);
        h[1].onFailure(null);
        h[2].onCancelled();
        // Success, failure and cancel each bring their latch down to zero.
        for (TaggedHolder t : h) assertEquals(0, ((java.util.concurrent.CountDownLatch) t.target).getCount());
    }

    @Test
    public void biometric() {
        v_2 model = new v_2();
        n_2 f = new n_2(app, model);
        String shown = "";
        // Six rounds vary the model's fields and the credential flag. Each round adds
        // f.errorMessage and the negative-button flag to the string; the final error code, dismiss
        // reason and launch flag follow at the end.
        for (int i = 0; i < 6; i++) {
            model.g(true);
            model.f = i < 2 ? null : new r_2(i == 2 ? null : "C");
            model.k = i == 4 ? "P" : null;
            f.deviceCredentialAllowed = i == 5;
            new TaggedHolder(14, f).B(i > 0);
            shown += f.errorMessage + "/" + model.negativeButtonPressed + " ";
        }
        assertEquals("null/true Unknown error/false /false C/false P/false P/false 132true", shown + f.errorCode + f.dismissReason
            + f.credentialLaunched);
        C_2 dialog = new C_2(new Handler(Looper.getMainLooper()), new Runnable() {
            public void run() { log.add("reset"); }
        }, new TextView(app));
        // Two texts are posted. After two seconds of main-looper time only the last one shows, and
        // the reset runnable has run once.
        new TaggedHolder(0, dialog).B("a");
        new TaggedHolder(0, dialog).B("b");
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals("b[reset]", dialog.z0.getText() + "" + log);
    }

    @Test
    public void packagerStatus() throws Exception {
        ReactHostImpl host = new ReactHostImpl();
        TaggedHolder h = new TaggedHolder(0, new app.sentry.bridge.DispatchAdapter(host, 0, null));
        String s = "";
        int[] codes = {200, 299, 199, 300, 200, 200};
        // enabled is flipped before each response, so every round shows a fresh write. Only codes
        // 200–299 with the body "packager-status:running" set it true, in the first two rounds.
        // 199, 300, a null body and "x" set it false and each logs; with the request failure that
        // makes five ReactNative log entries.
        for (int i = 0; i < 6; i++) {
            host.enabled = !host.enabled;
            h.onResponse(null, new CallResponse(codes[i], i == 4 ? null : new CallBody((i == 5 ? "x" : "packager-status:running").getBytes())));
            s += host.enabled + " ";
        }
        h.onRequestFailed(null, new java.io.IOException());
        assertEquals("true true false false false false false5", s + host.enabled + ShadowLog.getLogsForTag("ReactNative").size());
    }

    @Test
    public void contentAndResult() {
        TaggedHolder b = new TaggedHolder(ClipData.newPlainText("l", "t"), 0);
        b.setUri(Uri.EMPTY);
        b.setFlags(1);
        b.setExtras(Bundle.EMPTY);
        ContentInfo info = b.build().impl.contentInfo;
        // The builder copies the uri, flags and extras into the ContentInfo unchanged.
        assertTrue(info.getLinkUri() == Uri.EMPTY && info.getFlags() == 1 && info.getExtras() == Bundle.EMPTY);
        V_2 fm = new V_2();
        fm.c.active.put("f", new androidx.fragment.app.z_2());
        fm.F.add(new P_2("g", 1));
        fm.F.add(new P_2("f", 7));
        // Three deliveries run against pending requests "g" then "f". Fragment "f" ends with
        // request code 7 and result -1, and two FragmentManager log lines are written.
        for (int i = 0; i < 3; i++) new TaggedHolder(0, fm).e(new androidx.activity.result.a_2(-1, null));
        assertEquals("7 -1 2", fm.c.d("f").requestCode + " " + fm.c.d("f").resultCode + " " + ShadowLog.getLogsForTag("FragmentManager").size());
    }

    @Test
    public void theRest() {
        String s = "";
        // Views alternate left-to-right and right-to-left (i % 2) while the swipe direction goes
        // 0, 0, 1, 1, 2. The first four slide out to left 9 or -9 with alpha 0; the fifth returns
        // false and stays at left 0 with alpha 1.
        for (int i = 0; i < 5; i++) {
            final int rtl = i % 2;
            View v = new View(app) {
                public int getLayoutDirection() { return rtl; }
            };
            v.layout(0, 0, 9, 9);
            s += new TaggedHolder(0, new SwipeDismissBehavior(i / 2) {
                public boolean w(View view) { return d < 2; }
            }).slideOutView(v) + "" + v.getLeft() + v.getAlpha() + " ";
        }
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
        try {
            // The listener's exception escapes, yet the final assertion shows the bitmap is still
            // recycled.
            new TaggedHolder(0, new bitmaps.BitmapListener() {
                public void onBitmapReleased(Bitmap b) { throw null; }
            }).consumeBitmap(bitmap);
        } catch (NullPointerException expected) {
        }
        SentryAndroidOptions o = new SentryAndroidOptions();
        o.logger = o.fatalLogger = this;
        TaggedHolder t = new TaggedHolder(0, new o_2(o));
        // With no outbox path the result is null and one message is logged; with "/tmp" the
        // result's directory is "/tmp".
        s += t.p(new c0_2(), o) + "" + log.size();
        o.outboxPath = "/tmp";
        s += t.p(new c0_2(), o).directory + "" + bitmap.isRecycled();
        StringBuilder chars = new StringBuilder("a/b:c");
        // Each '/' and ':' becomes '_', so "a/b:c" turns into "a_b_c".
        TaggedHolder.replaceChars(chars, new char[] {'/', ':'}, '_');
        s += chars;
        // Selector 18 gives a holder whose string form wraps "x" in angle brackets.
        assertEquals("true90.0 true-90.0 true-90.0 true90.0 false01.0 null1/tmptruea_b_c<x>", s + new TaggedHolder(18, "x"));
    }

    /**
     * A library source that records its name plus the flags in log, and throws for the name
     * "full".
     */
    H source(String name) {
        return new H(null, new File(name)) {
            public void d(int flags) {
                if (name.equals("full")) throw new IllegalStateException();
                log.add(name + flags);
            }
        };
    }

    /**
     * Returns the parsed index, or the simple name of any RuntimeException thrown.
     */
    static Object index(String path) {
        try {
            return NativeLibraryLoader.parsePathIndex(new image.SourceRequest(Uri.parse(path)));
        } catch (RuntimeException e) {
            return e.getClass().getSimpleName();
        }
    }

    @Test
    public void pathsTextNames() {
        // "x:/3" gives 3. No slash gives IllegalStateException, an empty segment
        // StringIndexOutOfBoundsException, and a non-number NumberFormatException.
        assertEquals("3 IllegalStateException StringIndexOutOfBoundsException NumberFormatException",
            index("x:/3") + " " + index("x:y") + " " + index("x://a") + " " + index("x:/a"));
        // CAPITALIZE raises the first letter of each word and keeps the double space; a null case
        // leaves the text unchanged.
        assertEquals("AB ab A  Bc D aB", applyTextCase("ab", TextCase.UPPERCASE) + " " + applyTextCase("Ab", TextCase.LOWERCASE)
            + " " + applyTextCase("a  bc d", TextCase.CAPITALIZE) + " " + applyTextCase("aB", null));
        String names = "";
        for (int type : new int[] {5, 9, 0})
            names += new NativeLibraryLoader(type).getListenerName() + "/" + new NativeLibraryLoader(type).getEventName() + " ";
        // Types 5, 9 and 0 each have a listener name starting "on" and an event name starting
        // "top".
        assertEquals("onSyncFlush/topSyncFlush onDismiss/topDismiss onTabSelectionPrevented/topTabSelectionPrevented ", names);
    }

    @Test
    public void loadsAndRetries() {
        NativeLibraryLoader loader = new NativeLibraryLoader(0);
        A_2[] sources = {source("one"), new b_2(null, null), new A_2() {
        }, source("two")};
        // Only this first call, with a named error, makes the loader call d(2) on sources "one"
        // and "two" and report a retry. The other three calls return false and add nothing to log.
        assertTrue(loader.reunpackAndRetry(new z_2("y", ""), sources));
        assertFalse(loader.reunpackAndRetry(new y_2("y", ""), sources));
        assertFalse(loader.reunpackAndRetry(new UnsatisfiedLinkError(), sources));
        assertFalse(loader.reunpackAndRetry(new z_2(null, ""), new A_2[] {source("full"), source("three")}));
        // loadLibrary("prefs") returns true.
        assertEquals("[one2, two2]true", log + "" + loader.loadLibrary("prefs"));
    }
}
