// Stand-in for AndroidX Biometric's PromptInfo: holds the negative button text (b).
package androidx.biometric;

public class r_2 {
    public final CharSequence b;

    public r_2(CharSequence negativeButtonText) {
        this.b = negativeButtonText;
    }
}
