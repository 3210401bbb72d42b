package cachekeys;

/**
 * A cache key made of a string, equal to another by that string.
 */
public final class StringKey implements Key {
    public final String value;

    public StringKey(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StringKey && value.equals(((StringKey) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
