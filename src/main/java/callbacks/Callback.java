/*
 * A callback that receives an exception together with an accompanying object.
 */
package callbacks;

public interface Callback {
    void handleError(Exception e, Object obj);
}
