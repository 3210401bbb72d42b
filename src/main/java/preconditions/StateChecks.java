/*
 * Throws an IllegalStateException carrying the message whenever the checked expression is false.
 */
package preconditions;

public final class StateChecks {
    private StateChecks() {
    }

    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
