/*
 * A MenuItem click listener type that adds no methods of its own.
 */
package menu;

import android.view.MenuItem;

public interface MenuClickListener extends MenuItem.OnMenuItemClickListener {
}
