package flags;

// The FlagSource in use; readers cast it, so replacing it changes what later reads see.
public final class FlagsHolder {
    public static Object current = new DefaultFlags(false);

    private FlagsHolder() {
    }
}
