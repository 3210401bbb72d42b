/*
 * A callback that receives a single boolean through setEnabled.
 */
package callbacks;

public interface BooleanCallback {
    void setEnabled(boolean enabled);
}
