package sqlite;

import android.database.sqlite.SQLiteDatabase;

/** A connection to an Android SQLite database that prepares statements. */
public final class DbConnection {
    public final SQLiteDatabase database;

    public DbConnection(SQLiteDatabase database) {
        this.database = database;
    }

    public DbStatement prepare(String sql) {
        return new DbStatement(database, sql);
    }
}
