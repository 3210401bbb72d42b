/*
 * A single-method contract that maps any value to an int size.
 */
package common;

public interface ValueSizer {
    int sizeOf(Object value);
}
