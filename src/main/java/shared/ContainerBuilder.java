package shared;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import components.ComponentKey;
import registry.ComponentLookup;
import transport.EventRecord;

// The component container (each ComponentKey maps to the Set of components under it) and, as
// EventRecord.toBuilder() gives it, the builder of an event record.
public final class ContainerBuilder implements ComponentLookup {
    public final Map components = new HashMap();
    public byte[] payload;
    public final Map metadata = new HashMap();

    public Object get(Class type) {
        Iterator found = getAll(ComponentKey.of(type)).iterator();
        return found.hasNext() ? found.next() : null;
    }

    @Override
    public Set getAll(ComponentKey key) {
        Set found = (Set) components.get(key);
        return found == null ? Collections.emptySet() : found;
    }

    public void addEntry(String name, String value) {
        metadata.put(name, value);
    }

    public EventRecord build() {
        return new EventRecord(payload, new HashMap(metadata));
    }
}
