/*
 * Holds arguments in a sorted map until the statement runs, then binds them into one of two
 * targets: the SQLiteQuery the database passes to newCursor for a SELECT, or a freshly compiled
 * SQLiteStatement otherwise.
 */
package sqlite;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteQuery;
import android.database.sqlite.SQLiteStatement;

import java.util.Map;
import java.util.TreeMap;

/**
 * One prepared statement. Arguments are bound from 1, columns read from 0. A SELECT gives a row per
 * step; any other statement runs on its first step, which returns false.
 */
public final class DbStatement implements SQLiteDatabase.CursorFactory {
    public final SQLiteDatabase database;
    public final String sql;
    /**
     * Binding an index twice keeps the last value, and a null value becomes SQL NULL in bindAll.
     */
    private final TreeMap args = new TreeMap();
    private Cursor cursor;
    private boolean executed;

    public DbStatement(SQLiteDatabase database, String sql) {
        this.database = database;
        this.sql = sql;
    }

    public void bindText(int index, String value) {
        args.put(Integer.valueOf(index), value);
    }

    public void bindNull(int index) {
        args.put(Integer.valueOf(index), null);
    }

    public boolean step() {
        if (DatabaseUtils.getSqlStatementType(sql) == DatabaseUtils.STATEMENT_SELECT) {
            if (cursor == null) {
                // With this as the factory and null selection arguments, binding happens only in
                // newCursor, so arguments bound after the first step never reach the cursor.
                cursor = database.rawQueryWithFactory(this, sql, null, null);
            }
            return cursor.moveToNext();
        }
        if (!executed) {
            // Set before executing, so a statement that threw is not run again by a later step.
            executed = true;
            SQLiteStatement statement = database.compileStatement(sql);
            try {
                bindAll(statement);
                statement.execute();
            } finally {
                // Closed even when execute throws; close only ever handles the cursor.
                statement.close();
            }
        }
        return false;
    }

    public String getText(int column) {
        // Valid only after a SELECT step returned true.
        return cursor.getString(column);
    }

    public long getLong(int column) {
        return cursor.getLong(column);
    }

    public void close() {
        if (cursor != null) {
            cursor.close();
        }
    }

    @Override
    public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        // Bound before the cursor is built, since the query runs with whatever is bound to it.
        bindAll(query);
        return new SQLiteCursor(driver, editTable, query);
    }

    private void bindAll(SQLiteProgram program) {
        for (Object o : args.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            int index = ((Integer) entry.getKey()).intValue();
            if (entry.getValue() == null) {
                program.bindNull(index);
            } else {
                program.bindString(index, (String) entry.getValue());
            }
        }
    }
}
