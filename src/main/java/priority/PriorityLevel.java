/*
 * Three priority levels; reordering them changes the level each stored ordinal maps to.
 */
package priority;

public enum PriorityLevel {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
