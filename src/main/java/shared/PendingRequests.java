package shared;

import collection.KeyedStore;

// Requests still in flight, by key.
public final class PendingRequests {
    public final KeyedStore inFlight = new KeyedStore();
}
