/*
 * Mutable holder for four edge values plus an enabled flag; it has no logic.
 */
package app.support;

public final class Spacing {
    public boolean enabled;
    public float top;
    public float right;
    public float bottom;
    public float left;
}
