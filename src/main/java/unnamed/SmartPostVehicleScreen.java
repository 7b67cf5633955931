package unnamed;

import android.app.Activity;
import android.content.Intent;

import co.soldario.smart.postvehicle.view.ui.PostVehicleActivity;

/**
 * Deep-link handler of SMART_POST_VEHICLE: opens posting a vehicle on sMart.
 */
public class SmartPostVehicleScreen extends BaseActivityAction {
    @Override
    public void open(Activity activity, String deepLink) {
        activity.startActivity(new Intent(activity, PostVehicleActivity.class));
    }
}
