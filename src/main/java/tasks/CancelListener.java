/*
 * Called back, with no arguments, when something is cancelled.
 */
package tasks;

public interface CancelListener {
    void onCancelled();
}
