package transport;

import java.util.Map;

import shared.ContainerBuilder;

// An event to send: its payload and its metadata (name to value).
public final class EventRecord {
    public final byte[] payload;
    public final Map metadata;

    public EventRecord(byte[] payload, Map metadata) {
        this.payload = payload;
        this.metadata = metadata;
    }

    public ContainerBuilder toBuilder() {
        ContainerBuilder builder = new ContainerBuilder();
        builder.payload = payload;
        builder.metadata.putAll(metadata);
        return builder;
    }
}
