// Stand-in for AndroidX's Fragment: keeps the last activity result delivered to it.
package androidx.fragment.app;

import android.content.Intent;

public class z_2 {
    public int requestCode;
    public int resultCode;
    public Intent data;

    public void v(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }
}
