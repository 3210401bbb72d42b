/*
 * Checks StorageFactory and StorageLambda, each of which takes an integer id and runs a different
 * small job. The factory runs its job on the root object it was built with when produce is called;
 * the lambda runs on the argument given to invoke. Probe is one fake reused across jobs: it counts
 * run, prepareDismiss and close calls in a single counter, answers both call forms, and fails with
 * the exception set on it. roundTrip writes three rows through StorageInsertAdapter on a fresh
 * in-memory connection, then uses the list and delete lambdas to read and clear the table. This
 * lets the same checks run against two table layouts.
 */
package app.storage;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.sqlite.*;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import com.facebook.react.bridge.ReactContext;
import common.NoValue;
import dismiss.*;
import filecache.*;
import java.io.*;
import java.util.*;
import kotlinx.coroutines.*;
import mapbuffer.*;
import org.asyncstorage.legacy_storage.StorageDb_Impl;
import org.asyncstorage.shared_storage.database.StorageDatabase_Impl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import prefs.*;
import records.DailyRecordStore;
import screens.*;
import sqlite.*;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    // Counts calls; throws failure when set.
    static class Probe extends callbacks.OpenCallback
            implements Runnable, java.util.concurrent.Callable, DismissDelegate, deferred.CallTarget, Closeable {
        int calls;
        Exception failure;
        Probe() { super(1); }
        public void onCreate(SQLiteDatabase db) { }
        public void onUpgrade(SQLiteDatabase db, int from, int to) { }
        public void run() { calls++; }
        public void prepareDismiss() { calls++; }
        public Object call(Object a) { return "got " + a; }
        public Object call() throws Exception { if (failure != null) throw failure; return "v"; }
        /**
         * failure is cast to IOException here, so it must be one whenever close is reached.
         */
        public void close() throws IOException { calls++; if (failure != null) throw (IOException) failure; }
    }

    /**
     * Returns a null back-press dispatcher and records whether reportFullyDrawn ran.
     */
    static class Bare extends FragmentActivity {
        boolean drawn;
        public androidx.activity.OnBackPressedDispatcher getOnBackPressedDispatcher() { return null; }
        public void reportFullyDrawn() { drawn = true; }
    }

    private static Object make(int id, Object root) {
        return new StorageFactory(id, root).produce();
    }

    private static Object run(int id, Object arg) {
        return new StorageLambda(id).invoke(arg);
    }

    // Writes a=1, b=NULL, a=2 on a new in-memory connection: keys, values by key, keys after delete.
    private static String roundTrip(int insert, int list, int delete, String table) {
        // Factory 11 yields a DbConnection over an in-memory database.
        DbConnection c = (DbConnection) make(11, new io.sentry.internal.debugmeta.c_2(null, 0, null));
        new StorageDb_Impl(new StorageDatabase_Impl(c.database).database);
        StorageInsertAdapter a = new StorageInsertAdapter(insert);
        // Key "a" comes twice, and the expected '2' for it shows that the second insert replaces
        // the first.
        for (String[] row : new String[][]{{"a", "1"}, {"b", null}, {"a", "2"}}) {
            DbStatement s = c.prepare(a.createQuery());
            a.bind(s, new StorageEntry(row[0], row[1]));
            s.step();
        }
        // TreeSet sorts and dedups the listed keys, and quote() prints text as '2' and null as
        // NULL, giving "[a, b]'2',NULL".
        String out = new TreeSet((List) run(list, c)) + android.database.DatabaseUtils.stringForQuery(c.database,
                "SELECT group_concat(quote(value)) FROM (SELECT value FROM " + table + " ORDER BY key)", null);
        run(delete, c);
        // After the delete, the list lambda returns an empty list, printed as "[]".
        return out + run(list, c);
    }

    @Test
    public void storesBothTables() {
        assertEquals("[a, b]'2',NULL[]", roundTrip(0, 0, 1, "entries"));
        // Ids 0/0/1 target the entries table and 1/17/18 the Storage table; both must give
        // identical output.
        assertEquals("[a, b]'2',NULL[]", roundTrip(1, 17, 18, "Storage"));
    }

    @Test
    public void entryEquality() {
        StorageEntry e = new StorageEntry("k", null);
        assertEquals("StorageEntry(key=k, value=null)", e.toString());
        // Equality uses both key and value, with null allowed as a value. The two ("k", null)
        // entries merge and ("k", "") stays distinct, so 3 remain.
        assertEquals(3, new HashSet(Arrays.asList(e, new StorageEntry("k", null), new StorageEntry("k", ""), new StorageEntry("j", null))).size());
        try {
            // A null key is rejected with NullPointerException.
            new StorageEntry(null, "v");
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void dismissAndCalls() {
        Probe p = new Probe();
        // Each state gets a fresh controller. Factory 4 always returns NoValue and leaves active
        // true for every state except SHOWN.
        for (DismissState state : DismissState.values()) {
            DismissController c = new DismissController(p);
            c.state = state;
            assertSame(NoValue.INSTANCE, make(4, c));
            assertEquals(state != DismissState.SHOWN, c.active);
        }
        Bare bare = new Bare();
        // Factory 6 returns null and triggers reportFullyDrawn, 7 returns NoValue, 8 returns
        // call()'s "v", and 12 passes 2 to call(Object). p.calls has reached 2 by this point.
        assertEquals(Arrays.asList(null, NoValue.INSTANCE, "v", "got 2", true, 2),
                Arrays.asList(make(6, bare), make(7, p), make(8, p), make(12, new deferred.PendingCall(p, 2)), bare.drawn, p.calls));
        p.failure = new IOException();
        // The loop runs twice, for id 8 then 15, and 22 ends it. Factory 8 rethrows call()'s
        // failure unchanged, and lambda 15 throws the exception it is given.
        for (int id = 8; id <= 15; id += 7) {
            try {
                Object unused = id == 8 ? make(8, p) : run(15, p.failure);
                fail();
            } catch (Exception e) {
                assertSame(p.failure, e);
            }
        }
    }

    @Test
    public void backPressAndOpenHelper() {
        Context app = RuntimeEnvironment.getApplication();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Four contexts: the application, then React contexts with no activity, with Bare (null
        // dispatcher) and with a real activity. Each returns NoValue.
        for (Context c : new Context[]{app, new ReactContext(app, null), new ReactContext(app, new Bare()), new ReactContext(app, activity)}) {
            assertSame(NoValue.INSTANCE, make(5, new navigation.BackNavigationHandler(new View(c))));
        }
        // The real activity ends up finishing after its back-press.
        assertTrue(activity.isFinishing());
        Probe p = new Probe();
        // The file name is placed under the no-backup files directory, and this configuration
        // turns on write-ahead logging.
        SQLiteOpenHelper helper = (SQLiteOpenHelper) make(13, new sqlitehelper.OpenHelperConfig(app, "a.db", p, true, false, true));
        assertEquals(new File(app.getNoBackupFilesDir(), "a.db").getPath(), helper.getDatabaseName());
        assertTrue(helper.getWritableDatabase().isWriteAheadLoggingEnabled());
        // A null name gives a helper with no database name.
        assertNull(((SQLiteOpenHelper) make(13, new sqlitehelper.OpenHelperConfig(app, null, p, true, false, false))).getDatabaseName());
    }

    @Test
    public void smallFunctions() {
        // The lambda builds a coroutine scope named after its argument.
        assertEquals("io", ((CoroutineScope) run(2, "io")).getCoroutineContext().get(CoroutineName.Key).getName());
        ScreenHostFragment host = new ScreenHostFragment(new Screen(ScreenActivityState.INACTIVE));
        coroutines.Dispatcher d = new coroutines.Dispatcher() {
            public void dispatch(kotlin.coroutines.CoroutineContext c, Runnable r) { }
        };
        // Lambda 5 is true for an INACTIVE screen and false for ON_TOP. Lambda 7 returns its
        // argument only when it is a Dispatcher, and null otherwise.
        assertEquals(Arrays.asList(host, true, false, 0.0f, d, null), Arrays.asList(run(4, host), run(5, host),
                run(5, new ScreenHostFragment(new Screen(ScreenActivityState.ON_TOP))), run(6, host), run(7, d), run(7, host)));
        Object[] values = {true, 5, 1.5, "s", new HashMap(), 9L};
        String out = "";
        for (MapBufferValueType t : MapBufferValueType.values()) {
            // Each value type is paired with the sample at the same ordinal. Output is "key=value"
            // with strings quoted, for example 3="s", and 9L printed as 5=9.
            out += run(14, new MapBufferEntry(t.ordinal(), t, values[t.ordinal()])) + " ";
        }
        assertEquals("0=true 1=5 2=1.5 3=\"s\" 4={} 5=9 ", out);
    }

    @Test
    public void rowsAndFiles() {
        DbStatement s = new DbConnection(SQLiteDatabase.create(null)).prepare("SELECT 9 UNION ALL SELECT 4294967297 UNION ALL SELECT 7");
        // Lambda 8 steps once and returns true, consuming the 9 row. Lambda 9 reads the remaining
        // rows as ints, so 4294967297 = 2^32 + 1 keeps only its low 32 bits and becomes 1.
        assertEquals(Arrays.asList(true, Arrays.asList(1, 7)), Arrays.asList(run(8, s), run(9, s)));
        Probe p = new Probe();
        long now = System.currentTimeMillis();
        // An ExpiringFile stamped now counts as expired; one stamped a minute ahead does not.
        Map.Entry expired = new AbstractMap.SimpleEntry("f", new ExpiringFile(now, p));
        assertEquals(false, run(10, new AbstractMap.SimpleEntry("f", new ExpiringFile(now + 60000, p))));
        assertEquals(true, run(10, expired));
        p.failure = new IOException();
        // When close throws, the entry is still reported expired and the IOException is logged
        // under FileCache.logTag. p.calls is 2 from the two closes, so the unexpired entry was
        // never closed.
        assertEquals(true, run(10, expired));
        assertEquals(2, p.calls);
        assertSame(p.failure, org.robolectric.shadows.ShadowLog.getLogsForTag(FileCache.logTag).get(0).throwable);
    }

    @Test
    public void dailyRecords() {
        // Today's formatted date is the one value that should survive the cleanup.
        String today = DailyRecordStore.formatDate(System.currentTimeMillis());
        MutablePrefs prefs = new MutablePrefs();
        prefs.set(new PrefKey("a"), new HashSet(Arrays.asList(today, "old")));
        prefs.set(new PrefKey("b"), Collections.singleton("old"));
        // Lambda 16 keeps only today's value in each set, drops sets left empty (b), and stores a
        // count of 1 under countKey.
        run(16, prefs);
        assertEquals("{a=[" + today + "], " + DailyRecordStore.countKey + "=1}", prefs.asMap().toString());
        prefs.set(new PrefKey("a"), Collections.singleton("old"));
        // When no set holds today, everything is removed, the count key included.
        run(16, prefs);
        assertEquals("{}", prefs.asMap().toString());
    }
}
