package transport;

import builders.TargetBuilder;
import priority.PriorityLevel;

// Where events go: a backend, at a priority, with optional extras.
public final class TransportTarget {
    public final String backendName;
    public final PriorityLevel priority;
    public final byte[] extras;

    public TransportTarget(String backendName, PriorityLevel priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static TargetBuilder builder() {
        return new TargetBuilder();
    }
}
