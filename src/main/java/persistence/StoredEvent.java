/*
 * An event as loadEvents returns it: the events row id, the TransportTarget it was loaded for, and
 * its record.
 */
package persistence;

import transport.EventRecord;
import transport.TransportTarget;

public final class StoredEvent {
    public final long id;
    public final TransportTarget context;
    public final EventRecord event;

    public StoredEvent(long id, TransportTarget context, EventRecord event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
