package app.sentry.bridge;

import static android.database.DatabaseUtils.stringForQuery;
import static org.junit.Assert.*;
import static priority.PriorityLevel.*;

import android.app.Activity;
import android.content.*;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.MenuItem;
import app.notifee.core.model.NotificationModel;
import appcore.*;
import com.facebook.react.bridge.NativeMap;
import com.facebook.react.devsupport.inspector.TracingState;
import com.facebook.react.runtime.*;
import components.*;
import holders.Holder;
import io.sentry.*;
import io.sentry.android.core.*;
import io.sentry.android.core.internal.gestures.h;
import io.sentry.protocol.w_2;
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
import upload.EventUploader;
import versions.*;

@RunWith(RobolectricTestRunner.class)
public class DispatchAdapterTest {
    static final byte[] X = {9};
    SQLiteDatabase db = SQLiteDatabase.create(null);
    EventDatabase store = new EventDatabase(db, new StoreConfig(4));

    long put(String backend, priority.PriorityLevel p, byte[] extras, String meta) {
        Map m = new HashMap();
        if (meta != null) m.put(meta, "v");
        return store.storeEvent(new TransportTarget(backend, p, extras), new EventRecord(X, m));
    }

    static NativeMap map(Object k, Object v) {
        return new NativeMap(Collections.singletonMap(k, v));
    }

    static TaskHandle run(Object rpc, int id, Object second, TaskImpl task) throws Exception {
        TaskHandle t = (TaskHandle) new DispatchAdapter(rpc, id, second).processTaskResult(task);
        for (int i = 0; i < 500 && !t.succeeded() && t.failure() == null; i++) Thread.sleep(10);
        return t;
    }

    @Test
    public void batchFillsFromOtherPrioritiesInOrderWithMetadata() {
        long h1 = put("b", HIGHEST, X, "k"), h2 = put("b", HIGHEST, X, null), v1 = put("b", VERY_LOW, X, null);
        put("b", VERY_LOW, X, null);
        put("c", DEFAULT, X, null);
        put("b", DEFAULT, null, null);
        long d1 = put("b", DEFAULT, X, "a");
        String got = "";
        for (Object o : (List) new DispatchAdapter(store, 0, new TransportTarget("b", HIGHEST, X)).applyDatabase(db)) {
            StoredEvent e = (StoredEvent) o;
            got += e.id + "" + e.context.priority + e.event.metadata;
        }
        assertEquals(h1 + "HIGHEST{k=v}" + h2 + "HIGHEST{}" + d1 + "DEFAULT{a=v}" + v1 + "VERY_LOW{}", got);
    }

    @Test
    public void storeTasksDeleteEventsAndAddUpLosses() {
        EventUploader up = new EventUploader(store, store);
        long a = put("b", DEFAULT, X, null), b = put("b", DEFAULT, X, null);
        new DispatchAdapter(up, 11, Arrays.asList(a)).runDatabaseTask();
        assertEquals("" + b, stringForQuery(db, "SELECT group_concat(_id) FROM events", null));
        HashMap losses = new HashMap();
        losses.put("s", 2);
        losses.put("t", 5);
        new DispatchAdapter(up, 0, losses).runDatabaseTask();
        new DispatchAdapter(up, 0, losses).runDatabaseTask();
        assertEquals("s04,t010", stringForQuery(db, "SELECT group_concat(log_source || reason || events_dropped_count) FROM log_event_dropped", null));
        db.close();
        new DispatchAdapter(up, 11, new ArrayList()).runDatabaseTask();
    }

    @Test
    public void tokenRequestRunsTheProxyCallOnTheNetworkThread() throws Exception {
        AppInstance app = new AppInstance(new AppOptions("1:42:android:ff", "key"));
        Holder rpc = new Holder();
        rpc.primary = new cloudapi.ProxyClient();
        rpc.secondary = app;
        rpc.tertiary = new installations.InstallationsService();
        TaskImpl token = new TaskImpl();
        token.setResult("tok");
        ExecutorService main = Executors.newSingleThreadExecutor();
        assertEquals("tok", run(rpc, 2, main, token).result());
        assertTrue(Thread.getAllStackTraces().toString().contains("Firebase-Messaging-Network-Io"));
        app.deleted = true;
        assertTrue(run(rpc, 2, main, token).failure() instanceof IllegalStateException);
    }

    @Test
    public void failedTasksKeepACauseAndDefaultDropsTheRequest() throws Exception {
        TaskImpl failed = new TaskImpl(), canceled = new TaskImpl();
        Exception boom = new Exception();
        failed.setException(boom);
        canceled.complete = canceled.canceled = true;
        for (int id = 2; id <= 3; id++) {
            assertSame(boom, run(new Holder(), id, null, failed).failure());
            assertTrue(run(new Holder(), id, null, canceled).failure() instanceof ExecutionException);
        }
        PendingRequests requests = new PendingRequests();
        requests.inFlight.put("k", failed);
        assertSame(failed, run(requests, 0, "k", failed));
        assertTrue(requests.inFlight.isEmpty());
    }

    @Test
    public void intentGoesToTheHandler() {
        final Intent[] seen = {null};
        Intent intent = new Intent();
        new DispatchAdapter(new IntentHandler() { public void process(Intent i) { seen[0] = i; } }, 0, intent).handleIntent(null);
        assertSame(intent, seen[0]);
    }

    @Test
    public void componentsResolveInsideAnEndedTraceSection() {
        ContainerBuilder c = new ContainerBuilder();
        Context ctx = RuntimeEnvironment.getApplication();
        c.components.put(ComponentKey.of(Context.class), Collections.singleton(ctx));
        VersionExtractor pkg = new VersionExtractor() { public String extract(Context x) { return x.getPackageName(); } };
        LibraryVersion v = (LibraryVersion) new DispatchAdapter("f", 0, new ComponentEntry(new DispatchAdapter("lib", 5, pkg))).resolveWithTrace(c);
        assertEquals("lib" + ctx.getPackageName(), v.name + v.version);
        InstanceFactory failing = new InstanceFactory() {
            public Object resolveWithTrace(ContainerBuilder x) { throw new IllegalStateException(ShadowTrace.getCurrentSections().peek()); }
        };
        try {
            new DispatchAdapter("bad", 0, new ComponentEntry(failing)).resolveWithTrace(c);
            fail();
        } catch (IllegalStateException e) {
            assertEquals("bad" + true, e.getMessage() + ShadowTrace.getCurrentSections().isEmpty());
        }
    }

    @Test
    public void scopeGetsTransactionsUserAndContexts() {
        a0_2 scope = new a0_2(), other = new a0_2();
        S2_2 tx = new S2_2();
        new DispatchAdapter(new ActivityLifecycleIntegration(), 21, tx).g(scope);
        new DispatchAdapter(new h(), 24, tx).g(other);
        assertSame(tx, scope.transaction);
        assertSame(tx, other.transaction);
        new DispatchAdapter(map("a", 1), 0, "app").g(scope);
        assertEquals(Collections.singletonMap("a", 1), scope.contexts.get("app"));
        new DispatchAdapter(null, 0, "app").g(scope);
        assertTrue(scope.contexts.isEmpty());
        Map data = new HashMap(Collections.singletonMap("plan", "pro"));
        data.put("n", 3);
        new DispatchAdapter(map("id", "7"), 26, new NativeMap(data)).g(scope);
        assertEquals("7{plan=pro}", scope.user.id + scope.user.m);
        new DispatchAdapter(map("id", 7), 26, null).g(scope);
        assertEquals("Failed to deserialize user from map." + null, ShadowLog.getLogsForTag("Sentry").get(0).msg + scope.user);
        scope.user = new io.sentry.protocol.J_2();
        new DispatchAdapter(null, 26, null).g(scope);
        assertNull(scope.user);
    }

    @Test
    public void finishedTransactionClearsOnlyItsOwn() {
        S2_2 mine = new S2_2();
        h gestures = new h();
        gestures.e = mine;
        Object[][] cases = {{mine, 19}, {mine, 20}, {gestures, 0}};
        for (Object[] c : cases) {
            a0_2 scope = new a0_2();
            scope.transaction = mine;
            DispatchAdapter d = new DispatchAdapter(c[0], (Integer) c[1], scope);
            d.b(new S2_2());
            assertSame(mine, scope.transaction);
            d.b(mine);
            assertNull(scope.transaction);
        }
    }

    @Test
    public void baggageIsFilledOnce() {
        a0_2 scope = new a0_2();
        J2_2 options = new J2_2();
        options.dsn = "https://pub@s.io/1";
        options.release = "1";
        io.sentry.c_2 baggage = new io.sentry.c_2(), replay = new io.sentry.c_2();
        baggage.c = "x=1";
        Holder ctx = new Holder();
        ctx.extra = baggage;
        DispatchAdapter fill = new DispatchAdapter(scope, 0, options);
        fill.c(ctx);
        options.release = "2";
        fill.c(ctx);
        assertEquals("{sentry-trace_id=" + ((w_2) scope.B().primary).a() + ", sentry-public_key=pub, sentry-release=1, sentry-environment=null, sentry-org_id=null, sentry-transaction=null, sentry-sampled=null}nullfalse", "" + baggage.entries + baggage.c + baggage.f);
        ctx.extra = replay;
        scope.replayId = new w_2("r");
        fill.c(ctx);
        assertEquals("r", replay.entries.get("sentry-replay_id"));
    }

    @Test
    public void numbersReadAsIntThenDoubleThenLong() {
        E0_2 noDouble = new E0_2("9999999999") { public double nextDouble() { throw new IllegalStateException(); } };
        assertEquals(7, new DispatchAdapter(null, 0, new E0_2("7")).d());
        assertEquals(2.5, new DispatchAdapter(null, 0, new E0_2("2.5")).d());
        assertEquals(9999999999L, new DispatchAdapter(null, 0, noDouble).d());
    }

    @Test
    public void postsToTheActivityOnlyWhileItLives() {
        final List seen = new ArrayList();
        v0_2 owner = new v0_2() { public void a(Activity a) { seen.add(a); } };
        Activity activity = Robolectric.setupActivity(Activity.class);
        new DispatchAdapter(owner, 0, new WeakReference(activity)).a();
        activity.finish();
        new DispatchAdapter(owner, 0, new WeakReference(activity)).a();
        new DispatchAdapter(owner, 0, new WeakReference(null)).a();
        assertEquals(Arrays.asList(activity), seen);
    }

    @Test
    public void notifeeStepsAndBlockStateResult() {
        stepresult.StepResult r = new stepresult.StepResult() {};
        stepvalue.StepValue v = new stepvalue.StepValue() {};
        assertSame(r, new DispatchAdapter(new NotificationModel(), 9, new Bundle()).applyNotifee(r).value);
        assertSame(v, new DispatchAdapter(null, 0, null).applyNotifee(v).value);
        new DispatchAdapter(null, 0, null).onComplete(new Exception("x"), null);
        assertEquals("x", ShadowLog.getLogsForTag("NOTIFEE").get(0).throwable.getMessage());
    }

    @Test
    public void hostCallsGoToReactHostImpl() {
        ReactHostImpl host = new ReactHostImpl();
        host.values.put("k", "v");
        new DispatchAdapter(host, 0, null).setEnabled(true);
        new DispatchAdapter(host, 0, null).onStateChanged(TracingState.ENABLED, true);
        assertEquals("vtrueENABLED", new DispatchAdapter(host, 0, "k").get() + "" + host.enabled + host.tracingState);
    }

    @Test
    public void menuClickRunsOnlyAMappedAction() {
        final List seen = new ArrayList();
        menuactions.MenuActionHandler handler = new menuactions.MenuActionHandler() { public void onAction(String a, MenuItem i) { seen.add(a); } };
        DispatchAdapter click = new DispatchAdapter(Collections.singletonMap(1, "open"), 0, handler);
        assertTrue(click.onMenuItemClick(new RoboMenuItem(1)) && click.onMenuItemClick(new RoboMenuItem(2)));
        assertEquals(Arrays.asList("open"), seen);
    }
}
