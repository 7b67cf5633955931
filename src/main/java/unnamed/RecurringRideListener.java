package unnamed;

import android.view.View;

/**
 * What a recurring ride row's actions (RecurringBookingActions) tell its screen: the ride was
 * switched on or off, or is to be edited.
 */
public interface RecurringRideListener {

    void onStatusChanged(View view, RideInfo info, boolean isChecked);

    void onEdit(RideInfo info);
}
