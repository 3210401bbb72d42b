package defaults;

/** The value a factory gives for a kind it does not know. */
public final class DefaultInstance {
    public DefaultInstance() {
    }
}
