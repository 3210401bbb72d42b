// Stand-in for AndroidX's FragmentStore: the active fragments by their "who" name.
package androidx.fragment.app;

import java.util.HashMap;
import java.util.Map;

public class FragmentStore {
    public final Map active = new HashMap();

    public z_2 d(String who) {
        return (z_2) active.get(who);
    }
}
