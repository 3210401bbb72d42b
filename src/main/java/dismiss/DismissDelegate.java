/*
 * The delegate DismissController holds, with one hook, prepareDismiss.
 */
package dismiss;

public interface DismissDelegate {
    void prepareDismiss();
}
