package persistence;

public final class StoreConfig {
    // At most this many events are loaded at once.
    public final int loadBatchSize;

    public StoreConfig(int loadBatchSize) {
        this.loadBatchSize = loadBatchSize;
    }
}
