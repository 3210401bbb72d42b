package collections;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import core.ValuePair;

/** Maps made from pairs: insertion order kept, a later pair for a key wins. */
public final class PairMaps {
    private PairMaps() {
    }

    public static Map mapOf(ValuePair pair) {
        return Collections.singletonMap(pair.first, pair.second);
    }

    public static Map mapOfAll(ValuePair... pairs) {
        LinkedHashMap map = new LinkedHashMap();
        for (ValuePair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
