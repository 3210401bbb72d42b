package screens;

/** The fragment that hosts one screen; it is its own wrapped object. */
public class ScreenHostFragment implements ScreenWrapper {
    public final Screen screen;

    public ScreenHostFragment(Screen screen) {
        this.screen = screen;
    }

    public Screen getScreen() {
        return screen;
    }

    @Override
    public Object unwrap() {
        return this;
    }
}
