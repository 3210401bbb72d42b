// Stand-in for AndroidX's ActivityResult: a result code (a) and its data Intent (b).
package androidx.activity.result;

import android.content.Intent;

public class a_2 {
    public final int a;
    public final Intent b;

    public a_2(int resultCode, Intent data) {
        this.a = resultCode;
        this.b = data;
    }
}
