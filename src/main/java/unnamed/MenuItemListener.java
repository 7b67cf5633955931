/*
 * Callbacks for clicked and for selected menu items, each given the menu and the item.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuItemListener {
    void onMenuItemClicked(MenuBuilder menu, MenuItem menuItem);

    void onMenuItemSelected(MenuBuilder menu, MenuItem menuItem);
}
