// Stand-in for AndroidX's BiometricFragment: keeps what it was asked to do, reads strings from its Context.
package androidx.biometric;

import android.content.Context;

public class n_2 {
    public final Context context;
    public final v_2 e0;
    public boolean deviceCredentialAllowed;
    public boolean credentialLaunched;
    public int errorCode;
    public CharSequence errorMessage;
    public int dismissReason;

    public n_2(Context context, v_2 viewModel) {
        this.context = context;
        this.e0 = viewModel;
    }

    // True when the device credential is used in place of the negative button.
    public boolean Y() {
        return deviceCredentialAllowed;
    }

    public void a0() {
        credentialLaunched = true;
    }

    public void b0(int errorCode, CharSequence errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public void V(int reason) {
        dismissReason = reason;
    }

    public String o(int resId) {
        return context.getString(resId);
    }
}
