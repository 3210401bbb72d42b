package async;

// The value an asynchronous step produced.
public final class PendingValue {
    public final Object value;

    public PendingValue(Object value) {
        this.value = value;
    }
}
