/*
 * Holds a screen's activity state, fixed when the screen is built and read through
 * getActivityState.
 */
package screens;

public final class Screen {
    public final ScreenActivityState activityState;

    public Screen(ScreenActivityState activityState) {
        this.activityState = activityState;
    }

    public ScreenActivityState getActivityState() {
        return activityState;
    }
}
