package screens;

/** Something that owns screens and can be observed for their events. */
public interface ScreenOwner {
}
