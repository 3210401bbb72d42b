/*
 * Static guards that throw NullPointerException with a message naming the parameter or expression,
 * plus equality that tolerates null.
 */
package checks;

/** Null checks for parameters and expressions, and null-safe equality. */
public final class Checks {
    private Checks() {
    }

    public static void checkParameter(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkExpression(String expression, Object value) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static boolean areEqual(Object a, Object b) {
        // Two nulls are equal, null and non-null are not; otherwise a.equals(b) decides.
        return a == null ? b == null : a.equals(b);
    }
}
