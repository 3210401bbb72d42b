package datestyles;

/**
 * How much of a time is shown, longest first.
 */
public enum TimeStyle {
    FULL,
    LONG,
    MEDIUM,
    SHORT
}
