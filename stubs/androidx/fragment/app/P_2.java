// Stand-in for AndroidX's LaunchedFragmentInfo: which fragment (a) started a request (b).
package androidx.fragment.app;

public class P_2 {
    public final String a;
    public final int b;

    public P_2(String who, int requestCode) {
        this.a = who;
        this.b = requestCode;
    }
}
