/*
 * Passes SQLiteOpenHelper's create and upgrade events to the OpenCallback and stores each opened
 * SQLiteDatabase in the shared RefHolder, using the callback's version as the schema version.
 */
package sqlitehelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import callbacks.OpenCallback;
import holders.RefHolder;

/** An open helper whose create and upgrade go to the callback; the open database goes into refHolder. */
public final class DatabaseOpenHelper extends SQLiteOpenHelper {
    public final RefHolder refHolder;
    public final OpenCallback callback;
    public final boolean allowDataLossOnRecovery;

    public DatabaseOpenHelper(Context context, String name, RefHolder refHolder, OpenCallback callback,
                              boolean allowDataLossOnRecovery) {
        // No cursor factory is given; comparing the file's stored version with callback.version
        // decides whether onCreate, onUpgrade or neither runs.
        super(context, name, null, callback.version);
        this.refHolder = refHolder;
        this.callback = callback;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        // Called after any create or upgrade, on every open, and replaces the value held before.
        refHolder.value = db;
    }
}
