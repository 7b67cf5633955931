/*
 * Starts HomeActivity from the given activity, passing "RIDE_SAFETY" under the "displayScreen"
 * extra.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import co.soldario.home.HomeActivity;

public class RideSafetyNavigator extends BaseActivityAction {
    @Override
    public void open(Activity activity, String action) {
        Intent webIntent = new Intent(activity, HomeActivity.class);
        webIntent.putExtra("displayScreen", "RIDE_SAFETY");
        activity.startActivity(webIntent);
    }


}
