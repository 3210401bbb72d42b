/*
 * The two activity states a Screen can report: inactive, or on top.
 */
package screens;

public enum ScreenActivityState {
    INACTIVE,
    ON_TOP
}
