// Stand-in for AndroidX's FragmentManager: the pending activity requests (F) and the fragment store (c).
package androidx.fragment.app;

import java.util.ArrayDeque;

public class V_2 {
    public final ArrayDeque F = new ArrayDeque();
    public final FragmentStore c = new FragmentStore();
}
