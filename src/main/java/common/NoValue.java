package common;

/** The single "no result" value returned by side-effect branches. */
public final class NoValue {
    public static final NoValue INSTANCE = new NoValue();

    private NoValue() {
    }
}
