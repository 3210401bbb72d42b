package legacystorage;

import org.asyncstorage.legacy_storage.StorageDb_Impl;

/** Data access for the legacy `Storage` table. */
public final class LegacyEntryDao {
    public final StorageDb_Impl database;

    public LegacyEntryDao(StorageDb_Impl database) {
        this.database = database;
    }
}
