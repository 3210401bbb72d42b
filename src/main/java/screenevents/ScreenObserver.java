package screenevents;

import screens.ScreenOwner;

/** Observes the screen events of one owner. */
public final class ScreenObserver {
    public final ScreenOwner owner;

    public ScreenObserver(ScreenOwner owner) {
        this.owner = owner;
    }
}
