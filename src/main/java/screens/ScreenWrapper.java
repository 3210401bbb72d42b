package screens;

/** Wraps a screen container; unwrap gives the wrapped object. */
public interface ScreenWrapper {
    Object unwrap();
}
