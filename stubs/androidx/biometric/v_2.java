// Stand-in for AndroidX Biometric's view model: negative button text (k), prompt info (f), the pressed flag.
package androidx.biometric;

public class v_2 {
    public CharSequence k;
    public r_2 f;
    public boolean negativeButtonPressed;

    public void g(boolean pressed) {
        negativeButtonPressed = pressed;
    }
}
