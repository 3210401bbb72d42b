package collections;

import java.util.ArrayList;

/** Collects the items of a list being built. */
public final class CollectionBuilder {
    public final ArrayList items = new ArrayList();

    public void add(Object item) {
        items.add(item);
    }
}
