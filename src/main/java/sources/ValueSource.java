/*
 * Declares no methods; ValueSourceAdapter wraps instances of it.
 */
package sources;

public interface ValueSource {
}
