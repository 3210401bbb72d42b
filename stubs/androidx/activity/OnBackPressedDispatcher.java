// Stand-in for AndroidX's OnBackPressedDispatcher: runs the back-press handling it was given.
package androidx.activity;

public class OnBackPressedDispatcher {
    public final Runnable onBackPressed;

    public OnBackPressedDispatcher(Runnable onBackPressed) {
        this.onBackPressed = onBackPressed;
    }

    public void c() {
        onBackPressed.run();
    }
}
