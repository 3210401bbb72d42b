package accessibility;

import android.view.View;

/**
 * An accessibility action on a view; true when it was performed.
 */
public interface AccessibilityCommand {
    boolean slideOutView(View view);
}
