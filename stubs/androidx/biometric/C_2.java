// Stand-in for AndroidX's FingerprintDialogFragment: its Handler (t0), reset Runnable (u0) and help TextView (z0).
package androidx.biometric;

import android.os.Handler;
import android.widget.TextView;

public class C_2 {
    public final Handler t0;
    public final Runnable u0;
    public final TextView z0;

    public C_2(Handler handler, Runnable resetRunnable, TextView helpText) {
        this.t0 = handler;
        this.u0 = resetRunnable;
        this.z0 = helpText;
    }
}
