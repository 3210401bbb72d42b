package core;

/** The single value of a call that gives nothing. */
public final class VoidValue {
    public static final VoidValue INSTANCE = new VoidValue();

    private VoidValue() {
    }
}
