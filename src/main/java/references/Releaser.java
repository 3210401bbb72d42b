package references;

/**
 * Frees a value once nothing holds it any more.
 */
public interface Releaser {
    void consumeBitmap(Object value);
}
