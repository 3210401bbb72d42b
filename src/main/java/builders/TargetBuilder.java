/*
 * Collects a backend name, priority and extras; build passes their current values, in that order,
 * to a new TransportTarget, leaving unset ones null.
 */
package builders;

import priority.PriorityLevel;
import transport.TransportTarget;

public final class TargetBuilder {
    private String backendName;
    public PriorityLevel priority;
    public byte[] extras;

    public void setBackendName(String backendName) {
        this.backendName = backendName;
    }

    public TransportTarget build() {
        return new TransportTarget(backendName, priority, extras);
    }
}
