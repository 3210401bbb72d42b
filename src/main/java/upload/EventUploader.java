/*
 * Pairs an EventStore with a MetricsStore, both fixed at construction; it has no behavior of its
 * own.
 */
package upload;

import persistence.EventStore;
import persistence.MetricsStore;

public final class EventUploader {
    public final EventStore eventStore;
    public final MetricsStore metricsStore;

    public EventUploader(EventStore eventStore, MetricsStore metricsStore) {
        this.eventStore = eventStore;
        this.metricsStore = metricsStore;
    }
}
