/*
 * Dismiss states; DismissController starts in SHOWN and its dismiss sets DISMISSED.
 */
package dismiss;

public enum DismissState {
    SHOWN,
    DISMISSING,
    DISMISSED
}
