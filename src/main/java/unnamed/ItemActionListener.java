/*
 * Callbacks for a ride row being clicked or bound to a view.
 */
package unnamed;

import android.view.View;

public interface ItemActionListener {
    void onItemClicked(RideInfo tripRowInfo);
    void onItemBound(View view, RideInfo tripRowInfo, boolean isLastItem);
}
