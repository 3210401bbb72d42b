package screens;

/** The companion object of the screens' dummy layout helper. */
public class LayoutHelperCompanion {
    public LayoutHelperCompanion() {
    }
}
