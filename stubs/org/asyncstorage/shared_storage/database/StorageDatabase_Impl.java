// Stand-in for AsyncStorage's Room database of shared storage: the `entries` table of keys and values.
package org.asyncstorage.shared_storage.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;

public class StorageDatabase_Impl extends RoomDatabase {
    public StorageDatabase_Impl(SQLiteDatabase database) {
        super(database);
        database.execSQL("CREATE TABLE IF NOT EXISTS `entries` (`key` TEXT NOT NULL PRIMARY KEY, `value` TEXT)");
    }
}
