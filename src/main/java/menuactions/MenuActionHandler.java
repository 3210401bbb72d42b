/*
 * Receives an action name string together with a MenuItem.
 */
package menuactions;

import android.view.MenuItem;

public interface MenuActionHandler {
    void onAction(String action, MenuItem item);
}
