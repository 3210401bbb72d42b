/*
 * Robolectric tests of ServiceFactory, whose integer variant picks the behavior under test. They
 * cover the view manager get returns, the default event types, the components it builds, how a
 * registration-token result is read, the transport targets read from an events database, error
 * logging, and two small helpers.
 */
package app.messaging.factory;

import static org.junit.Assert.*;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Base64;
import com.facebook.react.uimanager.T_2;
import components.ComponentKey;
import flags.*;
import installations.InstallationsService;
import items.Item;
import java.io.IOException;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import persistence.*;
import priority.PriorityLevel;
import shared.ContainerBuilder;
import tasks.*;
import transport.*;
import versions.*;

@RunWith(RobolectricTestRunner.class)
public class ServiceFactoryTest {
    final ServiceFactory f = new ServiceFactory(0);

    static String name(int v) {
        // Compares only the simple class name of what each variant's get returns.
        return new ServiceFactory(v).get().getClass().getSimpleName();
    }

    @Test
    public void providerGivesItsViewManager() {
        assertEquals("DebuggingOverlayManager", name(20));
        assertEquals("ReactProgressBarViewManager", name(23));
        assertEquals("ReactSafeAreaViewManager", name(24));
        assertEquals("ReactSwitchManager", name(26));
        assertEquals("SwipeRefreshLayoutManager", name(27));
        assertEquals("ReactImageManager", name(28));
        assertEquals("ReactModalHostManager", name(0));
        // Variant 25 follows the global FlagsHolder.current: true gives the nested scroll manager
        // and false the plain one.
        FlagsHolder.current = new DefaultFlags(true);
        assertEquals("ReactNestedScrollViewManager", name(25));
        FlagsHolder.current = new DefaultFlags(false);
        assertEquals("ReactScrollViewManager", name(25));
    }

    @Test
    public void defaultEventTypes() {
        // Both event type tables come back under these two map keys.
        Map types = f.getDefaultEventTypes().toHashMap();
        assertEquals(T_2.a, types.get("bubblingEventTypes"));
        assertEquals(T_2.b, types.get("directEventTypes"));
    }

    @Test
    public void createComponent() throws Exception {
        ContainerBuilder container = new ContainerBuilder();
        Set entries = Collections.singleton(new LibraryVersion("core", "1"));
        container.components.put(ComponentKey.of(VersionEntry.class), entries);
        assertTrue(new ServiceFactory(5).createComponent(container) instanceof InstallationsService);

        // Cleared so that the process-wide registry is created during this test, by the racing
        // callers.
        VersionRegistry.instance = null;
        Callable<Object> make = new Callable<Object>() {
            public Object call() {
                return ServiceFactory.FACTORY_1.createComponent(container);
            }
        };
        // Eight calls race on four threads; get rethrows any failure, and all results must share
        // one registry and the same entries.
        for (Future made : Executors.newFixedThreadPool(4).invokeAll(Collections.nCopies(8, make))) {
            VersionPublisher publisher = (VersionPublisher) made.get();
            assertSame(entries, publisher.entries);
            assertSame(VersionRegistry.instance, publisher.registry);
        }
    }

    /**
     * Fails the task when a failure is given; otherwise sets the result, even a null one.
     */
    static TaskImpl done(Object result, Exception failure) {
        TaskImpl task = new TaskImpl();
        if (failure == null) task.setResult(result);
        else task.setException(failure);
        return task;
    }

    static Bundle b(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * Turns the outcome into comparable text: the token, or the exception's simple class name and
     * message.
     */
    String token(TaskHandle task) {
        try {
            return "" + f.processTaskResult(task);
        } catch (Exception e) {
            return e.getClass().getSimpleName() + ": " + e.getMessage();
        }
    }

    @Test
    public void registrationTokenComesFromTheBundle() {
        Bundle both = b("registration_id", "tok");
        both.putString("unregistered", "old");
        // With both keys present, registration_id wins over unregistered.
        assertEquals("tok", token(done(both, null)));
    }

    @Test
    public void registrationTokenErrors() throws Exception {
        // A lone unregistered value is returned as the token, while error values and bundles
        // lacking every key become the IOExceptions asserted.
        assertEquals("old", token(done(b("unregistered", "old"), null)));
        assertEquals("IOException: INSTANCE_ID_RESET", token(done(b("error", "RST"), null)));
        assertEquals("IOException: TOO_MANY", token(done(b("error", "TOO_MANY"), null)));
        assertEquals("IOException: SERVICE_NOT_AVAILABLE", token(done(null, null)));
        assertEquals("IOException: SERVICE_NOT_AVAILABLE", token(done(b("other", "x"), null)));
        // An unfinished task throws IllegalStateException instead of being read.
        assertEquals("IllegalStateException: Task is not yet complete", token(new TaskImpl()));
        TaskImpl canceled = done(null, new IOException());
        // Set directly after a failure, to show that cancellation is reported ahead of the
        // failure.
        canceled.canceled = true;
        assertEquals("CancellationException: Task is already canceled.", token(canceled));
        // An IOException failure passes through as it is; any other exception is wrapped in
        // TaskExecutionException, whose message is the cause's toString.
        assertEquals("IOException: net", token(done(null, new IOException("net"))));
        assertEquals("TaskExecutionException: java.lang.Exception: x", token(done(null, new Exception("x"))));
        // Variants 6 and 7 return their fixed numbers even for an unfinished task.
        assertEquals(403, new ServiceFactory(6).processTaskResult(new TaskImpl()));
        assertEquals(-1, new ServiceFactory(7).processTaskResult(new TaskImpl()));
    }

    @Test
    public void executeListsContextsWithEvents() {
        // An in-memory database; constructing EventDatabase on it sets up the tables the inserts
        // use.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        new EventDatabase(db, null);
        // The three contexts get ids 1 to 3: cct at priority 2 with extras bytes 7 and 8, log at
        // priority 1, and empty at priority 0.
        db.execSQL("INSERT INTO transport_contexts (backend_name, priority, extras) VALUES (?, ?, ?), (?, ?, NULL), (?, ?, NULL)",
                new Object[] {"cct", 2, Base64.encodeToString(new byte[] {7, 8}, 0), "log", 1, "empty", 0});
        // Context 1 gets two events and context 2 one, while context 3 gets none, so exactly two
        // targets come back.
        db.execSQL("INSERT INTO events (context_id) VALUES (?), (?), (?)", new Object[] {1, 1, 2});

        List targets = (List) f.execute(db);
        Map<String, TransportTarget> found = new HashMap<>();
        for (Object t : targets) found.put(((TransportTarget) t).backendName, (TransportTarget) t);
        assertEquals(2, targets.size());
        TransportTarget cct = found.get("cct"), log = found.get("log");
        // Priorities 2 and 1 are the ordinals of HIGHEST and VERY_LOW, and the Base64 extras come
        // back as bytes.
        assertEquals(PriorityLevel.HIGHEST, cct.priority);
        assertArrayEquals(new byte[] {7, 8}, cct.extras);
        assertEquals(PriorityLevel.VERY_LOW, log.priority);
        // A NULL extras column gives null, not an empty array.
        assertNull(log.extras);
    }

    @Test(expected = IllegalArgumentException.class)
    public void executeRejectsAnUnknownPriority() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        new EventDatabase(db, null);
        // Priority 9 is past the three levels, so mapping it must throw.
        db.execSQL("INSERT INTO transport_contexts (_id, backend_name, priority) VALUES (1, 'x', 9)");
        db.execSQL("INSERT INTO events (context_id) VALUES (1)");
        f.execute(db);
    }

    @Test
    public void notifeeCallbacks() {
        new ServiceFactory(16).handleError(new Exception(), "x");
        f.handleError(new Exception(), null);
        // Variant 16 with a message logs first and variant 0 with a null message logs second, both
        // under this tag.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("NOTIFEE");
        assertEquals("Call failed", logs.get(0).msg);
        assertEquals("Task failed", logs.get(1).msg);
        List results = new ArrayList();
        // transform wraps the very same list object rather than a copy.
        assertSame(results, f.transform(results).value);
    }

    @Test(expected = NullPointerException.class)
    public void filterPassesAnyItemNotNull() {
        // A non-null item is accepted; the null call is the one that must throw
        // NullPointerException.
        assertTrue(f.apply(new Item() {}));
        f.apply(null);
    }
}
