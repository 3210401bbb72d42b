/*
 * Binds a StorageEntry into an INSERT OR REPLACE statement, with caseId choosing the table:
 * entries for 0 and Storage for any other value. Callers obtain the SQL from createQuery and then
 * fill its two placeholders through bind. Under SQLite's OR REPLACE, a row that conflicts on a
 * unique or primary key replaces the existing row instead of failing.
 */
package app.storage;

import checks.Checks;
import db.InsertAdapter;
import sqlite.DbStatement;

public final class StorageInsertAdapter extends InsertAdapter {
    /**
     * 0 writes StorageEntry rows to entries; any other value writes StorageEntry rows to Storage.
     * bind and createQuery must see the same caseId.
     */
    public final int caseId;

    public StorageInsertAdapter(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final void bind(DbStatement statement, Object obj) {
        switch (this.caseId) {
            case 0:
                StorageEntry storageEntry = (StorageEntry) obj;
                Checks.checkParameter("statement", statement);
                // Parameter indexes are 1-based and follow the column order (`key`,`value`) in
                // createQuery.
                statement.bindText(1, storageEntry.key);
                String value = storageEntry.value;
                // A null value is bound as SQL NULL, since bindText takes the string itself.
                if (value == null) {
                    statement.bindNull(2);
                    return;
                } else {
                    statement.bindText(2, value);
                    return;
                }
            default:
                // Binds exactly as case 0; only the target table in createQuery differs.
                StorageEntry legacyEntry = (StorageEntry) obj;
                Checks.checkParameter("statement", statement);
                statement.bindText(1, legacyEntry.key);
                String legacyValue = legacyEntry.value;
                if (legacyValue == null) {
                    statement.bindNull(2);
                    return;
                } else {
                    statement.bindText(2, legacyValue);
                    return;
                }
        }
    }

    @Override
    public final String createQuery() {
        switch (this.caseId) {
            case 0:
                return "INSERT OR REPLACE INTO `entries` (`key`,`value`) VALUES (?,?)";
            default:
                return "INSERT OR REPLACE INTO `Storage` (`key`,`value`) VALUES (?,?)";
        }
    }
}
