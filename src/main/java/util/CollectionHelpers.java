package util;

import java.util.Collections;
import java.util.List;

import collections.CollectionBuilder;

public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    /** The builder's items as a read-only list. */
    public static List build(CollectionBuilder builder) {
        return Collections.unmodifiableList(builder.items);
    }
}
