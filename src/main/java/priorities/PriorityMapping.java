/*
 * Turns a stored integer back into the PriorityLevel at that ordinal, and rejects anything outside
 * the enum's range.
 */
package priorities;

import priority.PriorityLevel;

// A priority is stored as its level's ordinal.
public final class PriorityMapping {
    private PriorityMapping() {
    }

    public static PriorityLevel fromValue(int value) {
        PriorityLevel[] levels = PriorityLevel.values();
        // For example, 2 gives HIGHEST and 3 throws.
        if (value < 0 || value >= levels.length) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return levels[value];
    }
}
