/*
 * Supplies a value on demand through get, which takes no arguments.
 */
package supplier;

public interface ValueSupplier {
    Object get();
}
