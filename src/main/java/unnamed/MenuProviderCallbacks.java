package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

/**
 * Callbacks for building, preparing, handling and refreshing an options menu.
 */
public interface MenuProviderCallbacks {

    void onCreateMenu(Menu menu, MenuInflater menuInflater);

    void onPrepareMenu(Menu menu);

    boolean onMenuItemSelected(MenuItem menuItem);

    void onMenuUpdated(Menu menu);
}
