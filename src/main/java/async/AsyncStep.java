/*
 * One step that maps an input object to a PendingValue through applyNotifee.
 */
package async;

public interface AsyncStep {
    PendingValue applyNotifee(Object input);
}
