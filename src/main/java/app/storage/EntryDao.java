package app.storage;

import org.asyncstorage.shared_storage.database.StorageDatabase_Impl;

/** Data access for the shared `entries` table of the storage database. */
public final class EntryDao {
    public final StorageDatabase_Impl database;

    public EntryDao(StorageDatabase_Impl database) {
        this.database = database;
    }
}
