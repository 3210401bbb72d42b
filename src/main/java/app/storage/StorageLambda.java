/*
 * Packs many unrelated one-argument functions into one Function1: invoke casts its argument to the
 * type the chosen case expects and runs that case. Several cases are SQLite helpers over a
 * DbConnection or DbStatement for the entries and Storage tables, listing keys, deleting all rows,
 * stepping a statement or collecting integers; each one that prepares a statement also closes it,
 * even when a step throws. Others build a named scope, inspect screen wrappers, format map buffer
 * entries, close expired cached files and prune daily preference sets. Case numbers other than 0
 * to 17 fall through to the Storage delete.
 */
package app.storage;

import screens.ScreenActivityState;
import screens.ScreenHostFragment;
import screens.ScreenWrapper;

import coroutines.ContextName;
import coroutines.Dispatcher;
import coroutines.Scopes;

import com.facebook.react.ReactHost;
import com.facebook.react.common.mapbuffer.ReadableMapBuffer;

import db.InsertAdapter;

import checks.Checks;
import collections.CollectionBuilder;
import common.NoValue;
import errors.UnmatchedBranchException;
import filecache.ExpiringFile;
import filecache.FileCache;
import logging.Logs;
import mapbuffer.MapBufferEntry;
import mapbuffer.MapBufferValueType;
import mapping.MappedValue;
import prefs.MutablePrefs;
import prefs.PrefKey;
import records.DailyRecordStore;
import sqlite.DbConnection;
import sqlite.DbStatement;
import util.CollectionHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/** Shared one-argument functions; {@code caseId} selects which one runs. */
public final class StorageLambda implements Function1 {
    /**
     * Fixed at construction, so one instance always runs the same branch of invoke.
     */
    public final int caseId;

    public StorageLambda(int caseId) {
        this.caseId = caseId;
    }

    public StorageLambda(DailyRecordStore store) {
        // Selects the daily preference pruning branch.
        this.caseId = 16;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0: {
                DbConnection connection = (DbConnection) obj;
                Checks.checkParameter("_connection", connection);
                DbStatement statement = connection.prepare("SELECT `key` FROM entries");
                try {
                    ArrayList keys = new ArrayList();
                    // Reads column 0 of each result row; an empty table yields an empty list, and
                    // the finally block closes the statement on return or on a throw.
                    while (statement.step()) {
                        keys.add(statement.getText(0));
                    }
                    return keys;
                } finally {
                    statement.close();
                }
            }
            case 1: {
                DbConnection connection = (DbConnection) obj;
                Checks.checkParameter("_connection", connection);
                DbStatement statement = connection.prepare("DELETE FROM entries");
                try {
                    // Closes the statement before returning on success and before rethrowing on
                    // failure.
                    statement.step();
                    statement.close();
                    return NoValue.INSTANCE;
                } catch (Throwable th) {
                    statement.close();
                    throw th;
                }
            }
            case 2: {
                String name = (String) obj;
                Checks.checkParameter("name", name);
                // Builds a scope from a fresh job combined with a ContextName carrying the given
                // name.
                return Scopes.scopeOf(InsertAdapter.combine(Scopes.newJob(), new ContextName(name)));
            }
            case 3: {
                MappedValue value = (MappedValue) obj;
                Checks.checkParameter("it", value);
                // Returns its argument unchanged after the parameter check; case 11 does the same
                // for a Map.
                return value;
            }
            case 4: {
                ScreenWrapper wrapper = (ScreenWrapper) obj;
                Checks.checkParameter("it", wrapper);
                return wrapper.unwrap();
            }
            case 5: {
                ScreenWrapper wrapper = (ScreenWrapper) obj;
                Checks.checkParameter("it", wrapper);
                // True only when the wrapped screen's state is INACTIVE; the wrapper must be a
                // ScreenHostFragment, or the cast throws.
                return ((ScreenHostFragment) wrapper).getScreen().getActivityState() == ScreenActivityState.INACTIVE;
            }
            case 6:
                return Float.valueOf(0.0f);
            case 7: {
                Dispatcher dispatcher = null;
                // Anything that is not a Dispatcher, null included, yields null rather than an
                // exception.
                if (obj instanceof Dispatcher) {
                    dispatcher = (Dispatcher) obj;
                }
                return dispatcher;
            }
            case 8: {
                DbStatement statement = (DbStatement) obj;
                Checks.checkParameter("it", statement);
                // Advances one row and reports whether a row was available, as the loops in cases
                // 0 and 9 rely on.
                return Boolean.valueOf(statement.step());
            }
            case 9: {
                DbStatement statement = (DbStatement) obj;
                Checks.checkParameter("statement", statement);
                CollectionBuilder builder = new CollectionBuilder();
                while (statement.step()) {
                    // Each column-0 long is narrowed to int, keeping only the low 32 bits; e.g.
                    // 4294967297 becomes 1.
                    builder.add(Integer.valueOf((int) statement.getLong(0)));
                }
                return CollectionHelpers.build(builder);
            }
            case 10: {
                Map.Entry entry = (Map.Entry) obj;
                Checks.checkParameter("<destruct>", entry);
                ExpiringFile expiringFile = (ExpiringFile) entry.getValue();
                // A null map value throws NullPointerException here.
                Objects.requireNonNull(expiringFile);
                boolean expired = false;
                // An entry counts as expired once now reaches expiresAt; e.g. expiresAt 1000 at
                // time 1000 is expired. A failed close is only logged, and the entry still reports
                // true.
                if (System.currentTimeMillis() >= expiringFile.expiresAt) {
                    try {
                        expiringFile.file.close();
                    } catch (IOException e) {
                        Logs.warn(FileCache.logTag, "Failed to close expired file", e);
                    }
                    expired = true;
                }
                return Boolean.valueOf(expired);
            }
            case 11: {
                Map map = (Map) obj;
                Checks.checkParameter("it", map);
                return map;
            }
            case 12:
                return ReactHost.a((Boolean) obj);
            case 13:
                return ReactHost.b((Map) obj);
            case 14: {
                MapBufferEntry entry = (MapBufferEntry) obj;
                MapBufferValueType[] valueTypes = ReadableMapBuffer.d;
                Checks.checkParameter("entry", entry);
                StringBuilder sb = new StringBuilder();
                sb.append(entry.getKey());
                sb.append('=');
                // Output has the form key=value, with string values wrapped in double quotes.
                switch (entry.getType()) {
                    case BOOL:
                        sb.append(entry.getBooleanValue());
                        break;
                    case INT:
                        sb.append(entry.getIntValue());
                        break;
                    case DOUBLE:
                        sb.append(entry.getDoubleValue());
                        break;
                    // E.g. key "mode" with string value "dark" yields mode="dark".
                    case STRING:
                        sb.append('\"');
                        sb.append(entry.getStringValue());
                        sb.append('\"');
                        break;
                    // Nested map buffers are formatted by their own toString, so nesting repeats
                    // this key=value format.
                    case MAP:
                        sb.append(entry.getMapBufferValue().toString());
                        break;
                    case LONG:
                        sb.append(entry.getLongValue());
                        break;
                    default:
                        // Any type not listed above stops formatting with an exception rather than
                        // emitting a partial string.
                        throw new UnmatchedBranchException();
                }
                return sb;
            }
            case 15: {
                Exception exception = (Exception) obj;
                Checks.checkParameter("it", exception);
                // Rethrows the exception unchanged, so invoke never returns normally in this case.
                throw rethrow(exception);
            }
            case 16: {
                // Keeps only the sets that contain today's date and stores how many were kept.
                MutablePrefs prefs = (MutablePrefs) obj;
                PrefKey countKey = DailyRecordStore.countKey;
                long count = 0;
                // Today's date is formatted once before the loop, so every set is compared against
                // the same day.
                String today = DailyRecordStore.formatDate(System.currentTimeMillis());
                for (Map.Entry entry : prefs.asMap().entrySet()) {
                    // Only Set-valued preferences are touched; entries holding other value types
                    // are skipped.
                    if (entry.getValue() instanceof Set) {
                        PrefKey key = (PrefKey) entry.getKey();
                        Set dates = (Set) entry.getValue();
                        if (dates.contains(today)) {
                            // A set containing today shrinks to just today; e.g. {yesterday,
                            // today} becomes {today} and adds 1 to count, while {yesterday} alone
                            // has its key removed.
                            Set singleton = Collections.singleton(Objects.requireNonNull(today));
                            prefs.set(key, singleton);
                            count++;
                        } else {
                            prefs.remove(key);
                        }
                    }
                }
                // With no sets kept, the count key is removed rather than stored as 0.
                if (count == 0) {
                    prefs.remove(countKey);
                } else {
                    prefs.set(countKey, count);
                }
                return null;
            }
            case 17: {
                DbConnection connection = (DbConnection) obj;
                Checks.checkParameter("_connection", connection);
                // Same key listing as case 0, but over the Storage table.
                DbStatement statement = connection.prepare("SELECT `key` FROM Storage");
                try {
                    ArrayList keys = new ArrayList();
                    while (statement.step()) {
                        keys.add(statement.getText(0));
                    }
                    return keys;
                } finally {
                    statement.close();
                }
            }
            default: {
                DbConnection connection = (DbConnection) obj;
                Checks.checkParameter("_connection", connection);
                // Same delete pattern as case 1, but over the Storage table.
                DbStatement statement = connection.prepare("DELETE FROM Storage");
                try {
                    statement.step();
                    statement.close();
                    return NoValue.INSTANCE;
                } catch (Throwable th) {
                    statement.close();
                    throw th;
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure makes the cast a no-op at runtime, so any checked exception escapes
        // unwrapped; the method only ever throws.
        throw (T) thrown;
    }
}
