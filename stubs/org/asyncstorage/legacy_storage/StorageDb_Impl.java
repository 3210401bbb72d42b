// Stand-in for AsyncStorage's legacy Room database: the `Storage` table of keys and values.
package org.asyncstorage.legacy_storage;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;

public class StorageDb_Impl extends RoomDatabase {
    public StorageDb_Impl(SQLiteDatabase database) {
        super(database);
        database.execSQL("CREATE TABLE IF NOT EXISTS `Storage` (`key` TEXT NOT NULL PRIMARY KEY, `value` TEXT)");
    }
}
