// Stand-in for AndroidX's OnBackPressedDispatcherOwner: something that hands out a back-press dispatcher.
package androidx.activity;

public interface u_2 {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
