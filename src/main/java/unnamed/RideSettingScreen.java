package unnamed;

import android.app.Activity;
import android.content.Intent;

import co.soldario.ridepreference.RidePreferenceActivity;

/**
 * Deep-link handler of RIDE_SETTING: opens the ride preferences.
 */
public class RideSettingScreen extends BaseActivityAction {
    @Override
    public void open(Activity activity, String deepLink) {
        activity.startActivity(new Intent(activity, RidePreferenceActivity.class));
    }
}
