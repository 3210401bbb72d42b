// Stand-in for AndroidX Room's RoomDatabase: a database over an Android SQLiteDatabase.
package androidx.room;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public abstract class RoomDatabase {
    public final SQLiteDatabase database;

    public RoomDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteStatement compileStatement(String sql) {
        return database.compileStatement(sql);
    }
}
