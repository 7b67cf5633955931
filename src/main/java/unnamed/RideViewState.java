package unnamed;

import android.view.View;

/**
 * Callback that the neighbour user item layout binds: told when the item's action button is
 * tapped, with the user the item shows.
 */
public interface RideViewState {

    void onItemClick(View view, UserViewState user);
}
