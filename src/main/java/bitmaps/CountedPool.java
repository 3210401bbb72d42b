package bitmaps;

/**
 * A pool that keeps at most capacity items for reuse.
 */
public final class CountedPool {
    public final int capacity;

    public CountedPool(int capacity) {
        this.capacity = capacity;
    }
}
