package datestyles;

/**
 * How much of a date is shown, longest first.
 */
public enum DateStyle {
    FULL,
    LONG,
    MEDIUM,
    SHORT
}
