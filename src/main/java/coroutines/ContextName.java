package coroutines;

/** The name given to a coroutine context. */
public final class ContextName {
    public final String name;

    public ContextName(String name) {
        this.name = name;
    }
}
