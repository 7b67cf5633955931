/*
 * Callbacks to bind a ride row with its checked state and handle clicks.
 */
package unnamed;

import android.view.View;

public interface RideItemListener {
    void bindItemView(View view, RideInfo rideInfo, boolean isChecked);

    void onItemClicked(RideInfo rideInfo);
}
