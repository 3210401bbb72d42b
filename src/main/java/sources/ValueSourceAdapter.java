package sources;

/** Adapts a ValueSource for the callers that take an adapter. */
public final class ValueSourceAdapter {
    public final ValueSource source;

    public ValueSourceAdapter(ValueSource source) {
        this.source = source;
    }
}
