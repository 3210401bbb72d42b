package prefs;

/** The key of one preference; keys with the same name are equal. */
public final class PrefKey {
    public final String name;

    public PrefKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof PrefKey && ((PrefKey) obj).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
