package cachekeys;

/**
 * A cache key; keys that are equal find the same entry.
 */
public interface Key {
}
