package callbacks;

import android.database.sqlite.SQLiteDatabase;

/** What an open helper does when it creates or upgrades its database, at version. */
public abstract class OpenCallback {
    public final int version;

    public OpenCallback(int version) {
        this.version = version;
    }

    public abstract void onCreate(SQLiteDatabase database);

    public abstract void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion);
}
