package futures;

// The value an asynchronous transform produced.
public final class FutureResult {
    public final Object value;

    public FutureResult(Object value) {
        this.value = value;
    }
}
