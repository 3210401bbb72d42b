package statements;

import androidx.room.RoomDatabase;

/** A statement of one database, compiled from the query the subclass gives. */
public abstract class SharedStatement {
    public final RoomDatabase database;

    public SharedStatement(RoomDatabase database) {
        this.database = database;
    }

    public abstract String createQuery();
}
