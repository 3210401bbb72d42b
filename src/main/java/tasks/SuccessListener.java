/*
 * Called back with the result once something succeeds.
 */
package tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
