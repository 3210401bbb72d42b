/*
 * Construction turns on foreign keys and creates the four tables if absent, so deleting an event
 * row removes its metadata rows by cascade. recordLoss keeps one running count of dropped events
 * per log source and reason. loadEvents first finds the context row that matches a TransportTarget
 * exactly, then reads that context's events in id order. The lookups take the database as an
 * argument rather than reading the field.
 */
package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import metrics.LossReason;
import transport.EventRecord;
import transport.TransportTarget;

// The event store on an Android SQLite database. A context row is one TransportTarget: backend name,
// priority (the level's ordinal) and extras (Base64 text, null when there are none).
public final class EventDatabase implements EventStore, MetricsStore {
    public final StoreConfig config;
    private final SQLiteDatabase database;

    public EventDatabase(SQLiteDatabase database, StoreConfig config) {
        this.database = database;
        this.config = config;
        // SQLite enforces REFERENCES and ON DELETE CASCADE only while this is on for the
        // connection.
        database.setForeignKeyConstraintsEnabled(true);
        // IF NOT EXISTS lets every construction rerun these; an existing table is left as it is,
        // columns included.
        database.execSQL("CREATE TABLE IF NOT EXISTS transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, extras TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, payload BLOB)");
        database.execSQL("CREATE TABLE IF NOT EXISTS event_metadata (event_id INTEGER NOT NULL REFERENCES events(_id) ON DELETE CASCADE, name TEXT NOT NULL, value TEXT NOT NULL)");
        // The composite key gives one counter row per log source and reason pair, which recordLoss
        // relies on.
        database.execSQL("CREATE TABLE IF NOT EXISTS log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    // Ids 4 and 7 give "(4,7)".
    public static String toIdList(Iterable ids) {
        // An empty iterable gives "()".
        StringBuilder list = new StringBuilder("(");
        Iterator it = ids.iterator();
        while (it.hasNext()) {
            list.append(it.next());
            // The comma goes only between items, so none trails the last.
            if (it.hasNext()) {
                list.append(',');
            }
        }
        return list.append(')').toString();
    }

    // Adds count to the events dropped for this log source and reason.
    public void recordLoss(long count, LossReason reason, String logSource) {
        // Creates the row at 0 if missing; OR IGNORE skips it when the pair exists, so the update
        // below always finds exactly one row.
        database.execSQL("INSERT OR IGNORE INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, 0)", new Object[] {logSource, reason.ordinal()});
        // Count 3 on a new pair gives 0 + 3 = 3; a second call with 2 gives 5. Reasons are stored
        // by ordinal, so reordering LossReason changes what stored rows mean.
        database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?", new Object[] {count, logSource, reason.ordinal()});
    }

    // Up to limit events of the target's context, oldest first, without their metadata.
    public ArrayList loadEvents(SQLiteDatabase db, TransportTarget target, int limit) {
        ArrayList events = new ArrayList();
        long contextId = contextId(db, target);
        // No context row means no events can match, so the events table is not queried.
        if (contextId == -1) {
            return events;
        }
        // Sorted by _id ascending and capped at limit: limit 2 over ids 5, 9 and 12 returns 5 and
        // 9.
        Cursor cursor = db.query("events", new String[] {"_id", "payload"}, "context_id = ?", new String[] {String.valueOf(contextId)}, null, null, "_id", String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                // Metadata is not read; each record gets an empty map, and the target passed in
                // becomes the context.
                events.add(new StoredEvent(cursor.getLong(0), target, new EventRecord(cursor.getBlob(1), new HashMap())));
            }
        } finally {
            // Closed in finally so the cursor is released even when reading a row throws.
            cursor.close();
        }
        return events;
    }

    private static long contextId(SQLiteDatabase db, TransportTarget target) {
        // The ordinal is bound as text; SQLite converts it to a number when comparing against the
        // INTEGER column.
        String priority = String.valueOf(target.priority.ordinal());
        String extras = encode(target.extras);
        // extras = ? never matches a NULL column, so null extras need the IS NULL form.
        Cursor cursor = extras == null
                ? db.query("transport_contexts", new String[] {"_id"}, "backend_name = ? AND priority = ? AND extras IS NULL", new String[] {target.backendName, priority}, null, null, null)
                : db.query("transport_contexts", new String[] {"_id"}, "backend_name = ? AND priority = ? AND extras = ?", new String[] {target.backendName, priority, extras}, null, null, null);
        try {
            // -1 means no match; when several rows match, the first returned is used.
            return cursor.moveToFirst() ? cursor.getLong(0) : -1;
        } finally {
            cursor.close();
        }
    }

    private static String encode(byte[] extras) {
        // Base64.DEFAULT adds line breaks, so stored extras only match when written with the same
        // flags.
        return extras == null ? null : Base64.encodeToString(extras, Base64.DEFAULT);
    }
}
