/*
 * Forwards recurring-ride status toggles and edit taps to a RecurringRideListener. An analytics
 * event is logged just before each forward.
 */
package unnamed;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class RecurringBookingActions {

  private RecurringRideListener listener;

  public RecurringBookingActions(RecurringRideListener listener) {
    this.listener = listener;
  }

  public void onStatusChanged(View view,RideInfo info, boolean isChecked){
    // With a null listener, nothing is logged and nothing is forwarded.
    if(listener !=null){
      trackStatus(isChecked);
      listener.onStatusChanged(view, info, isChecked);
    }
  }

  public void onEdit(View view,RideInfo info){
    if(listener !=null){
      trackEdit();
      // The view is not passed on for edits; only the ride info reaches the listener.
      listener.onEdit( info);
    }
  }

  private void trackStatus(boolean isChecked){
    Map<String, Object> map = new HashMap<>();
    // mode is Activate when checked and Deactivate otherwise.
    map.put("mode", (isChecked ? "Activate" : "Deactivate"));

    Analytics.getInstance().logEvent("Tap_Recurring_Status", map);
  }
  private void trackEdit(){
    Analytics.getInstance().logEvent("Tap_Recurring_Edit",null);
  }
}
