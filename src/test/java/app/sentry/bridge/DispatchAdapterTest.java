/*
 * Drives DispatchAdapter through event storage, token requests, scope callbacks, value parsing and
 * small hand-offs, and checks what each integer selector does to the objects passed in. The
 * adapter is built from a target object, a selector and one extra argument. The test class
 * implements several callback interfaces, so whatever the adapter calls back on lands in the
 * shared seen list, and later assertions read that list in order. Each test instance gets its own
 * in-memory SQLite database wrapped by an EventDatabase. put writes rows straight into it with SQL
 * and load reads them back through the adapter, so put relies on the transport_contexts, events
 * and event_metadata tables existing in db.
 */
package app.sentry.bridge;

import static android.database.DatabaseUtils.*;
import static java.util.Collections.*;
import static org.junit.Assert.*;
import static priority.PriorityLevel.*;

import android.app.Activity;
import android.content.*;
import android.database.sqlite.SQLiteDatabase;
import android.view.MenuItem;
import appcore.*;
import com.facebook.react.bridge.NativeMap;
import com.facebook.react.runtime.ReactHostImpl;
import components.*;
import holders.Holder;
import io.sentry.*;
import io.sentry.android.core.*;
import io.sentry.android.core.internal.gestures.h;
import io.sentry.internal.debugmeta.c_2;
import java.lang.ref.WeakReference;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.*;
import persistence.*;
import shared.*;
import tasks.*;
import transport.*;
import versions.*;

@RunWith(RobolectricTestRunner.class)
public class DispatchAdapterTest implements IntentHandler, menuactions.MenuActionHandler, v0_2, VersionExtractor,
        InstanceFactory {
    static final byte[] X = {9};
    /**
     * Every callback the class implements writes here. Assertions compare its exact contents, so
     * an extra callback call breaks them.
     */
    List seen = new ArrayList();
    SQLiteDatabase db = SQLiteDatabase.create(null);
    EventDatabase store = new EventDatabase(db, new StoreConfig(4));

    public void process(Intent i) { seen.add(i); }
    public void onAction(String a, MenuItem i) { seen.add(a); }
    public void a(Activity a) { seen.add(a); }
    public String extract(Context c) { return c.getPackageName(); }
    /**
     * Throws with the top trace section as its message, so handOffs can see which name the adapter
     * pushed while resolving.
     */
    public Object resolveWithTrace(ContainerBuilder c) { throw new RuntimeException(ShadowTrace.getCurrentSections().peek()); }

    static DispatchAdapter da(Object f, int id, Object s) {
        return new DispatchAdapter(f, id, s);
    }

    /**
     * Inserts a transport context only when no row has the same backend, priority ordinal and
     * Base64 extras; IS lets null extras match null. It then adds one event with payload X under
     * that context and one metadata row with key m and value 'v', and returns the event's row id.
     */
    long put(String b, priority.PriorityLevel p, byte[] x, String m) {
        Object[] c = {b, p.ordinal(), x == null ? null : android.util.Base64.encodeToString(x, 0)};
        db.execSQL("INSERT INTO transport_contexts (backend_name, priority, extras) SELECT ?1, ?2, ?3 WHERE NOT EXISTS"
                + " (SELECT 1 FROM transport_contexts WHERE backend_name = ?1 AND priority = ?2 AND extras IS ?3)", c);
        db.execSQL("INSERT INTO events (context_id, payload) SELECT _id, ?4 FROM transport_contexts"
                + " WHERE backend_name = ?1 AND priority = ?2 AND extras IS ?3", new Object[] {c[0], c[1], c[2], X});
        // This is read before the metadata insert, so the row id belongs to the event and not to
        // the metadata row.
        long id = longForQuery(db, "SELECT last_insert_rowid()", null);
        db.execSQL("INSERT INTO event_metadata VALUES (?, ?, 'v')", new Object[] {id, m});
        return id;
    }

    /**
     * Joins each returned event's id and metadata map for backend "b", priority HIGHEST and extras
     * X. With five b/X events stored, eventStoreJobs expects four back, in the order HIGHEST,
     * DEFAULT, VERY_LOW, with v2 left out.
     */
    String load() {
        String got = "";
        for (StoredEvent e : (List<StoredEvent>) da(store, 0, new TransportTarget("b", HIGHEST, X)).applyDatabase(db))
            got += e.id + "" + e.event.metadata;
        return got;
    }

    /**
     * Completes the task on a single-thread executor and polls every 10 ms, up to 500 times (about
     * five seconds), for success or failure. It returns the result, or else the failure, which is
     * null if neither arrived in time.
     */
    static Object run(Object f, int id, TaskImpl task) throws Exception {
        TaskHandle t = (TaskHandle) da(f, id, Executors.newSingleThreadExecutor()).processTaskResult(task);
        for (int i = 0; i < 500 && !t.succeeded() && t.failure() == null; i++) Thread.sleep(10);
        return t.succeeded() ? t.result() : t.failure();
    }

    @Test
    public void eventStoreJobs() {
        // Seven events in all: two HIGHEST, two VERY_LOW, one on backend "c", one with null extras
        // and one DEFAULT. Only the b/X ones can come back from load.
        long h1 = put("b", HIGHEST, X, "k"), h2 = put("b", HIGHEST, X, "l"), v1 = put("b", VERY_LOW, X, "k");
        long v2 = put("b", VERY_LOW, X, "k");
        put("c", DEFAULT, X, "k");
        put("b", DEFAULT, null, "k");
        long d1 = put("b", DEFAULT, X, "m");
        assertEquals(h1 + "{k=v}" + h2 + "{l=v}" + d1 + "{m=v}" + v1 + "{k=v}", load());
        upload.EventUploader up = new upload.EventUploader(store, store);
        // Selector 11 with ids h1 and d1 deletes those two events and their metadata, leaving 5 of
        // the 7 rows in each table.
        da(up, 11, Arrays.asList(h1, d1)).runDatabaseTask();
        assertEquals(5, queryNumEntries(db, "events"));
        assertEquals(5, queryNumEntries(db, "event_metadata"));
        long n = put("b", DEFAULT, X, "n");
        // With h1 and d1 gone, the new DEFAULT event n takes d1's place and v2 now fits as the
        // fourth result.
        assertEquals(h2 + "{l=v}" + n + "{n=v}" + v1 + "{k=v}" + v2 + "{k=v}", load());
        // The same mutable map goes to both runs, and the dropped counts for "s" add up across
        // log_event_dropped: 2 + 2 = 4.
        HashMap losses = new HashMap(singletonMap("s", 2));
        da(up, 0, losses).runDatabaseTask();
        da(up, 0, losses).runDatabaseTask();
        assertEquals("4", stringForQuery(db, "SELECT sum(events_dropped_count) FROM log_event_dropped", null));
        db.close();
        // Runs against the closed database; the test passes only if this call throws nothing.
        da(up, 11, emptyList()).runDatabaseTask();
    }

    @Test
    public void tokenRequest() throws Exception {
        // The holder wires in a client that records every ApiCall into seen before executing it,
        // then the app instance and an installations service.
        AppInstance app = new AppInstance(new AppOptions("1:42", "k"));
        Holder rpc = new Holder();
        rpc.primary = new cloudapi.ProxyClient() {
            public PendingTask execute(int m, calls.ApiCall c) { seen.add(c); return super.execute(m, c); }
        };
        rpc.secondary = app;
        rpc.tertiary = new installations.InstallationsService();
        TaskImpl token = new TaskImpl(), failed = new TaskImpl();
        token.setResult("tok");
        assertEquals("tok", run(rpc, 2, token));
        calls.ApiCall call = (calls.ApiCall) seen.get(0);
        proxy.ProxyRequest r = (proxy.ProxyRequest) ((c_2) call.executor).second;
        // The recorded call carries method key 39001 and a request whose sender id comes out as
        // 42, followed by the API key, the application id and the token text.
        assertEquals("39001 42k1:42tok", call.methodKey + " " + r.senderId + r.apiKey + r.applicationId + r.taskValue);
        // The task is complete and canceled but has no failure, so run gets back an
        // ExecutionException rather than a result.
        failed.complete = failed.canceled = true;
        assertTrue(run(rpc, 2, failed) instanceof ExecutionException);
        // Once failure is set, run returns that same exception object.
        assertSame(failed.failure = new Exception(), run(rpc, 2, failed));
        PendingRequests req = new PendingRequests();
        req.inFlight.put("k", 1);
        // Selector 0 with key "k" hands back the same task and removes "k" from inFlight.
        assertSame(token, da(req, 0, "k").processTaskResult(token));
        assertTrue(req.inFlight.isEmpty());
    }

    @Test
    public void scopeCallbacks() {
        a0_2 sc = new a0_2();
        S2_2 tx = new S2_2();
        // Selector 21 on a lifecycle integration, and later 24 on h, each put tx on the scope as
        // its transaction.
        da(new ActivityLifecycleIntegration(), 21, tx).g(sc);
        assertSame(tx, sc.transaction);
        sc.s();
        da(new h(), 24, tx).g(sc);
        assertSame(tx, sc.transaction);
        NativeMap data = new NativeMap(singletonMap("n", 3));
        // Selector 0 stores the map as the "app" context; a null target removes that context
        // again.
        da(data, 0, "app").g(sc);
        assertEquals(data.map, sc.contexts.get("app"));
        da(null, 0, "app").g(sc);
        assertTrue(sc.contexts.isEmpty());
        data.map.put("p", "q");
        data.map.put("id", 7);
        // With an id of "7" and the data map, the user ends up with id "7" and m of {p=q}. A null
        // second argument then clears the user.
        da(new NativeMap(singletonMap("id", "7")), 26, data).g(sc);
        assertEquals("7{p=q}", sc.user.id + sc.user.m);
        da(data, 26, null).g(sc);
        assertNull(sc.user);
        h g = new h();
        g.e = tx;
        Object[] f = {tx, tx, g};
        // Selectors 19 to 21 run with targets tx, tx and g, whose e is tx. Passing a different
        // transaction leaves the scope's transaction alone; passing tx clears it.
        for (int i = 0; i < 3; i++) {
            sc.transaction = tx;
            da(f[i], 19 + i, sc).b(new S2_2());
            assertSame(tx, sc.transaction);
            da(f[i], 19 + i, sc).b(tx);
            assertNull(sc.transaction);
        }
    }

    @Test
    public void sentryValues() {
        a0_2 sc = new a0_2();
        J2_2 o = new J2_2();
        o.dsn = "http://pub@s/1";
        // The second call has a null dsn, yet the public key "pub" from the first call is still
        // there afterwards, among seven entries.
        da(sc, 0, o).c(sc.B());
        o.dsn = null;
        da(sc, 0, o).c(sc.B());
        Map b = ((io.sentry.c_2) sc.B().extra).entries;
        assertEquals("pub7", b.get("sentry-public_key") + "" + b.size());
        // Whole-number text comes back as Integer 7 and other text as Double 2.5, since
        // assertEquals here compares boxed objects.
        assertEquals(7, da(null, 0, new E0_2("7")).d());
        assertEquals(2.5, da(null, 0, new E0_2("2.5")).d());
        Activity act = Robolectric.setupActivity(Activity.class);
        // Calls a(activity) on this only while the activity is not finishing, so seen holds the
        // activity exactly once.
        da(this, 0, new WeakReference(act)).a();
        act.finish();
        da(this, 0, new WeakReference(act)).a();
        assertEquals(singletonList(act), seen);
    }

    @Test
    public void handOffs() {
        ContainerBuilder c = new ContainerBuilder();
        // Registers the application as the Context component that resolution can find.
        c.components.put(ComponentKey.of(Context.class), singleton(RuntimeEnvironment.getApplication()));
        // The inner adapter with selector 5 yields a LibraryVersion named "lib" whose version is
        // what extract returns, the package name.
        LibraryVersion v = (LibraryVersion) da("f", 0, new ComponentEntry(da("lib", 5, this))).resolveWithTrace(c);
        assertEquals("libcom.ssalgomobile", v.name + v.version);
        try {
            // this.resolveWithTrace throws with the current section, which shows that "bad" was
            // pushed. The empty stack afterwards shows it was popped even though the call threw.
            da("bad", 0, new ComponentEntry(this)).resolveWithTrace(c);
            fail();
        } catch (RuntimeException e) {
            assertEquals("bad" + true, e.getMessage() + ShadowTrace.getCurrentSections().isEmpty());
        }
        Intent it = new Intent();
        // Forwards the stored intent to process and ignores the null argument.
        da(this, 0, it).handleIntent(null);
        DispatchAdapter menu = da(singletonMap(1, "go"), 0, this);
        // Item 1 maps to "go" and reaches onAction. Item 2 has no entry, yet both clicks return
        // true.
        assertTrue(menu.onMenuItemClick(new RoboMenuItem(1)) && menu.onMenuItemClick(new RoboMenuItem(2)));
        assertEquals("[" + it + ", go]", "" + seen);
        assertNull(da(new app.notifee.core.model.NotificationModel(), 9, null).applyNotifee(null).value);
        // The exception is logged under the NOTIFEE tag.
        da(null, 0, null).onComplete(new Exception("x"), null);
        assertEquals("x", ShadowLog.getLogsForTag("NOTIFEE").get(0).throwable.getMessage());
        ReactHostImpl host = new ReactHostImpl();
        host.values.put("k", "v");
        // These calls set host.enabled and host.tracingEnabled; get with "k" then reads
        // host.values.
        da(host, 0, null).setEnabled(true);
        da(host, 0, null).onStateChanged(null, true);
        assertEquals("vtruetrue", da(host, 0, "k").get() + "" + host.enabled + host.tracingEnabled);
    }
}
