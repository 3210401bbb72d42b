package app.messaging.factory;

import static org.junit.Assert.*;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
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

    static String name(int variant) {
        return new ServiceFactory(variant).get().getClass().getSimpleName();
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
        FlagsHolder.current = new DefaultFlags(true);
        assertEquals("ReactNestedScrollViewManager", name(25));
        FlagsHolder.current = new DefaultFlags(false);
        assertEquals("ReactScrollViewManager", name(25));
    }

    @Test
    public void defaultEventTypesHoldBothTables() {
        Map types = f.getDefaultEventTypes().toHashMap();
        assertEquals(T_2.a, types.get("bubblingEventTypes"));
        assertEquals(T_2.b, types.get("directEventTypes"));
    }

    @Test
    public void createComponentGivesServiceOrPublisher() throws Exception {
        final ContainerBuilder container = new ContainerBuilder();
        Set entries = new HashSet(Arrays.asList(new LibraryVersion("fire-core", "21.0.0")));
        container.components.put(ComponentKey.of(VersionEntry.class), entries);
        assertTrue(new ServiceFactory(5).createComponent(container) instanceof InstallationsService);

        VersionRegistry.instance = null;
        Callable make = new Callable() {
            public Object call() {
                return ServiceFactory.FACTORY_1.createComponent(container);
            }
        };
        ExecutorService pool = Executors.newFixedThreadPool(4);
        for (Future made : pool.invokeAll(Collections.nCopies(8, make))) {
            VersionPublisher publisher = (VersionPublisher) made.get();
            assertSame(entries, publisher.entries);
            assertSame(VersionRegistry.instance, publisher.registry);
        }
    }

    static TaskImpl done(Object result, Exception failure) {
        TaskImpl task = new TaskImpl();
        if (failure == null) task.setResult(result);
        else task.setException(failure);
        return task;
    }

    static Bundle bundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    String token(TaskHandle task) {
        try {
            return "" + f.processTaskResult(task);
        } catch (Exception e) {
            return e.getClass().getSimpleName() + ": " + e.getMessage();
        }
    }

    @Test
    public void registrationTokenComesFromTheBundle() {
        Bundle both = bundle("registration_id", "tok");
        both.putString("unregistered", "old");
        assertEquals("tok", token(done(both, null)));
    }

    @Test
    public void registrationTokenRulesAndErrors() throws Exception {
        assertEquals("old", token(done(bundle("unregistered", "old"), null)));
        assertEquals("IOException: INSTANCE_ID_RESET", token(done(bundle("error", "RST"), null)));
        assertEquals("IOException: TOO_MANY", token(done(bundle("error", "TOO_MANY"), null)));
        assertEquals("IOException: SERVICE_NOT_AVAILABLE", token(done(null, null)));
        assertEquals("IOException: SERVICE_NOT_AVAILABLE", token(done(bundle("other", "x"), null)));
        assertEquals("IllegalStateException: Task is not yet complete", token(new TaskImpl()));
        TaskImpl canceled = done(null, new IOException("late"));
        canceled.canceled = true;
        assertEquals("CancellationException: Task is already canceled.", token(canceled));
        assertEquals("IOException: net", token(done(null, new IOException("net"))));
        assertEquals("TaskExecutionException: java.lang.Exception: x", token(done(null, new Exception("x"))));
        assertEquals(403, new ServiceFactory(6).processTaskResult(new TaskImpl()));
        assertEquals(-1, new ServiceFactory(7).processTaskResult(new TaskImpl()));
    }

    @Test
    public void executeListsEachContextThatHasEvents() {
        EventDatabase store = new EventDatabase(SQLiteDatabase.create(null), new StoreConfig(10));
        EventRecord event = new EventRecord(new byte[] {1}, new HashMap());
        TransportTarget cct = new TransportTarget("cct", PriorityLevel.HIGHEST, new byte[] {7, 8});
        store.storeEvent(cct, event);
        store.storeEvent(cct, event);
        store.storeEvent(new TransportTarget("log", PriorityLevel.VERY_LOW, null), event);
        long gone = store.storeEvent(new TransportTarget("empty", PriorityLevel.DEFAULT, null), event);
        store.getDatabase().delete("events", "_id = ?", new String[] {"" + gone});

        Map<String, TransportTarget> found = new HashMap<>();
        for (Object t : (List) f.execute(store.getDatabase()))
            found.put(((TransportTarget) t).backendName, (TransportTarget) t);
        assertEquals(new HashSet(Arrays.asList("cct", "log")), found.keySet());
        assertEquals(PriorityLevel.HIGHEST, found.get("cct").priority);
        assertArrayEquals(new byte[] {7, 8}, found.get("cct").extras);
        assertEquals(PriorityLevel.VERY_LOW, found.get("log").priority);
        assertNull(found.get("log").extras);
    }

    @Test(expected = IllegalArgumentException.class)
    public void executeRejectsAnUnknownPriority() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        new EventDatabase(db, null);
        db.execSQL("INSERT INTO transport_contexts (_id, backend_name, priority) VALUES (1, 'x', 9)");
        db.execSQL("INSERT INTO events (context_id) VALUES (1)");
        f.execute(db);
    }

    @Test
    public void notifeeCallbacksGoToTheirHandlers() {
        new ServiceFactory(16).handleError(new Exception(), "result");
        new ServiceFactory(3).handleError(new Exception(), null);
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("NOTIFEE")) messages.add(item.msg);
        assertEquals(Arrays.asList("Call failed", "Task failed"), messages);
        List results = Arrays.asList("a", "b");
        assertSame(results, f.transform(results).value);
    }

    @Test
    public void filterPassesAnyItemButNotNull() {
        assertTrue(f.apply(new Item() {}));
        try {
            f.apply(null);
            fail();
        } catch (NullPointerException expected) {
        }
    }
}
