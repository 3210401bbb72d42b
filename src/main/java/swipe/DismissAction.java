package swipe;

/**
 * Marks an action that dismisses a view by swiping.
 */
public interface DismissAction {
}
