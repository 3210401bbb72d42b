/*
 * Creates a value on demand through create, taking no arguments.
 */
package functions;

public interface ValueFactory {
    Object create();
}
