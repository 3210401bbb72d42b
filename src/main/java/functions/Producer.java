/*
 * Supplies a value on demand through produce, taking no arguments.
 */
package functions;

public interface Producer {
    Object produce();
}
