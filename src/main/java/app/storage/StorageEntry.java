/*
 * Immutable key/value pair whose value may be null; equality and hashing both cover key and value,
 * so two entries match only when both fields match.
 */
package app.storage;

import checks.Checks;

public final class StorageEntry {
    public final String key;
    public final String value;

    public StorageEntry(String key, String value) {
        Checks.checkParameter("key", key);
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StorageEntry)) {
            return false;
        }
        StorageEntry storageEntry = (StorageEntry) obj;
        if (!Checks.areEqual(this.key, storageEntry.key)) {
            return false;
        }
        if (!Checks.areEqual(this.value, storageEntry.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Key hash times 31 plus the value hash, with a null value counting as 0; e.g. key hash 2
        // and null value gives 62. The key is dereferenced directly, so a null key would throw
        // here.
        int hashCode = this.key.hashCode() * 31;
        return hashCode + (this.value == null ? 0 : this.value.hashCode());
    }

    @Override
    public final String toString() {
        return "StorageEntry(key=" + this.key + ", value=" + this.value + ")";
    }
}
