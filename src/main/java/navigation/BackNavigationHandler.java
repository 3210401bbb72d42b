package navigation;

import android.view.View;

/** Handles back navigation for the view it is attached to. */
public final class BackNavigationHandler {
    public final View hostView;

    public BackNavigationHandler(View hostView) {
        this.hostView = hostView;
    }
}
