package common;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.graphics.*;
import android.net.Uri;
import android.os.*;
import android.view.*;
import android.widget.*;
import androidx.biometric.*;
import androidx.fragment.app.*;
import bitmaps.*;
import cachekeys.StringKey;
import collapsing.CollapsingTextState;
import com.facebook.react.runtime.ReactHostImpl;
import com.google.android.material.behavior.SwipeDismissBehavior;
import datestyles.*;
import httpclient.*;
import images.ImageHandle;
import io.sentry.*;
import io.sentry.android.core.*;
import java.io.IOException;
import java.net.*;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import references.*;

@RunWith(RobolectricTestRunner.class)
public class TaggedHolderTest {
    final Context app = RuntimeEnvironment.getApplication();
    final List log = new ArrayList();
    final ILogger logger = new ILogger() {
        public void d(i2_2 level, String message, Throwable t) { log.add(message); }
        public void g(i2_2 level, String message, Object... args) { log.add(message); }
    };
    final HashMap map = new HashMap();

    ImageHandle image(Object value) {
        return new ImageHandle(new RefHandle(value, new Releaser() {
            public void consumeBitmap(Object v) { log.add(v); }
        }));
    }

    @Test
    public void jsonWriter() throws Exception {
        Map m = new HashMap();
        m.put("k", 1);
        m.put(2, 3);
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        cal.setTimeInMillis(1577934245006L);
        new TaggedHolder(map).z("v").w(logger, new Object[] {null, "s", 'c', true, 4L, cal.getTime(), cal.getTimeZone(), new F0_2() {
            public void serialize(h1_2 writer, ILogger l) { writer.n().z("f").d(1.5).k(); }
        }, Arrays.asList(1), new Object[] {2}, m, Locale.US, URI.create("x:y"), InetAddress.getByAddress(new byte[4]),
            new UUID(0, 1), Currency.getInstance("EUR"), i2_2.ERROR, new AtomicIntegerArray(1), new AtomicBoolean(), cal, app});
        assertEquals("{v=[null, s, c, true, 4, 2020-01-02T03:04:05.006Z, UTC, {f=1.5}, [1], [2], {k=1}, en_US, x:y, /0.0.0.0, 00000000-0000-0000-"
            + "0000-000000000001, EUR, ERROR, [0], false, {month=0, year=2020, dayOfMonth=2, hourOfDay=3, minute=4, second=5}]}" + log, map.toString()
            + "[Failed serializing unknown object.]");
        try {
            new TaggedHolder(map).i("no key");
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void imageCache() {
        TaggedHolder cache = new TaggedHolder(0, map);
        StringKey key = new StringKey("k");
        ImageHandle a = image("a");
        map.put(key, a);
        cache.getCachedReference(new StringKey("k")).close();
        a.close();
        assertNull(cache.getCachedReference(key));
        map.put(key, a = image("b"));
        cache.removeReference(key);
        assertNull(a.reference);
        map.put(key, a = image("c"));
        cache.replaceReference(key, image("x"));
        assertSame(a, map.get(key));
        map.put(key, a = image("d"));
        cache.replaceReference(key, ImageHandle.copyOf(a));
        map.put(key, image("e"));
        cache.logCount();
        cache.closeAll();
        assertEquals("{}[a, b, c, e]Count = 1", map + "" + log + ShadowLog.getLogsForTag("TaggedHolder").get(2).msg);
        cache.replaceReference(key, a);
    }

    @Test
    public void latchesAndTargets() {
        TaggedHolder[] h = {new TaggedHolder(0), new TaggedHolder(1), new TaggedHolder(2), new TaggedHolder(7), new TaggedHolder(8),
            new TaggedHolder(23), new TaggedHolder(27), new TaggedHolder((List) null), new TaggedHolder(new EditText(app))};
        h[0].onSuccess(null);
        h[1].onFailure(null);
        h[2].onCancelled();
        String targets = "";
        for (TaggedHolder t : h) targets += t.target instanceof CountDownLatch ? ((CountDownLatch) t.target).getCount() : t.target.getClass().getSimpleName();
        assertEquals("000CountedPoolAtomicIntegerIdleConnectionPoolHandlerArrayListEditTextHelperState", targets);
    }

    @Test
    public void biometric() {
        v_2 model = new v_2();
        n_2 f = new n_2(app, model);
        String shown = "";
        for (int i = 0; i < 6; i++) {
            model.g(true);
            model.f = i < 2 ? null : new r_2(i == 2 ? null : "Cancel");
            model.k = i < 4 ? null : "PIN";
            f.deviceCredentialAllowed = i == 5;
            new TaggedHolder(14, f).B(i > 0);
            shown += f.errorMessage + "/" + f.errorCode + f.dismissReason + model.negativeButtonPressed + f.credentialLaunched + " ";
        }
        assertEquals("null/00truefalse Unknown error/132falsefalse /132falsefalse Cancel/132falsefalse PIN/132falsefalse PIN/132falsetrue ", shown);
        TextView text = new TextView(app);
        TaggedHolder h = new TaggedHolder(0, new C_2(new Handler(Looper.getMainLooper()), new Runnable() {
            public void run() { log.add("reset"); }
        }, text));
        h.B("Try again");
        h.B("Hold still");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals("Hold still[reset]", text.getText() + "" + log);
    }

    @Test
    public void packagerStatus() throws IOException {
        ReactHostImpl host = new ReactHostImpl();
        TaggedHolder h = new TaggedHolder(0, new app.sentry.bridge.DispatchAdapter(host, 0, null));
        String seen = "";
        for (String c : "200 299 199 300 200n 200other".split(" ")) {
            host.enabled = !host.enabled;
            String body = c.length() == 3 ? "packager-status:running" : c.substring(3);
            h.onResponse(null, new CallResponse(Integer.parseInt(c.substring(0, 3)), body.equals("n") ? null : new CallBody(body.getBytes())));
            seen += host.enabled + " ";
        }
        h.onRequestFailed(null, new IOException());
        assertEquals("true true false false false false false5", seen + host.enabled + ShadowLog.getLogsForTag("ReactNative").size());
    }

    @Test
    public void contentInfoAndActivityResult() {
        TaggedHolder b = new TaggedHolder(ClipData.newPlainText("l", "t"), ContentInfo.SOURCE_APP);
        b.setUri(Uri.EMPTY);
        b.setFlags(1);
        b.setExtras(Bundle.EMPTY);
        ContentInfo info = b.build().impl.contentInfo;
        assertTrue(info.getLinkUri() == Uri.EMPTY && info.getFlags() == 1 && info.getExtras() == Bundle.EMPTY);
        V_2 manager = new V_2();
        z_2 fragment = new z_2();
        manager.c.active.put("f", fragment);
        manager.F.add(new P_2("gone", 1));
        manager.F.add(new P_2("f", 7));
        for (int i = 0; i < 3; i++) new TaggedHolder(0, manager).e(new androidx.activity.result.a_2(-1, new Intent("x")));
        assertEquals("7 -1 x 2", fragment.requestCode + " " + fragment.resultCode + " " + fragment.data.getAction() + " " + ShadowLog.getLogsForTag("FragmentManager").size());
    }

    @Test
    public void theRest() throws Exception {
        String seen = "";
        for (int i = 0; i < 5; i++) {
            final int rtl = i % 2;
            View v = new View(app) {
                public int getLayoutDirection() { return rtl; }
            };
            v.layout(0, 0, 100, 10);
            seen += new TaggedHolder(0, new SwipeDismissBehavior(i / 2) {
                public boolean w(View view) { return d < 2; }
            }).slideOutView(v) + "" + v.getLeft() + v.getAlpha() + " ";
        }
        CollapsingTextState s = new CollapsingTextState();
        TaggedHolder t = new TaggedHolder(0, s);
        t.onTypefaceLoaded(Typeface.MONOSPACE);
        seen += s.paint.getTypeface() == Typeface.MONOSPACE;
        s.paint.setTypeface(null);
        t.onTypefaceLoaded(Typeface.MONOSPACE);
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
        try {
            new TaggedHolder(0, new BitmapListener() {
                public void onBitmapReleased(Bitmap b) { throw new IllegalStateException(); }
            }).consumeBitmap(bitmap);
        } catch (IllegalStateException expected) {
        }
        SentryAndroidOptions o = new SentryAndroidOptions();
        o.logger = o.fatalLogger = logger;
        t = new TaggedHolder(0, new o_2(o));
        seen += t.p(new c0_2(), o) + "" + log;
        o.outboxPath = System.getProperty("java.io.tmpdir");
        g2_2.d().enabled.add(logger);
        seen += t.p(new c0_2(), o).directory + "" + new TaggedHolder(0, o).h() + s.paint.getTypeface() + bitmap.isRecycled();
        for (int i = 0; i < 4; i++)
            seen += TaggedHolder.getDateStyleCode(DateStyle.values()[i]) + "" + TaggedHolder.getTimeStyleCode(TimeStyle.values()[i]);
        StringBuilder path = new StringBuilder("a/b:c");
        TaggedHolder.replaceChars(path, new char[] {'/', ':'}, '_');
        assertEquals("true1000.0 true-1000.0 true-1000.0 true1000.0 false01.0 truenull[No outbox dir path is defined in options.]/tmptruenulltrue00112233a_b_c<x>", seen + path + new TaggedHolder(18, "x"));
    }
}
