/*
 * Callable with one argument, returning a result; PendingCall holds one with its argument.
 */
package deferred;

public interface CallTarget {
    Object call(Object argument);
}
