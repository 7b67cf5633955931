/*
 * Starts the car-details activity and tags the launch with an origin extra.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import co.soldario.activity.CarDetailsActivity;

public class CarDetailsOpener extends BaseActivityAction {

    private Intent intent;

    private void openCarDetails(Activity activity) {
        // The intent is built on the first call only and reused afterward, so its target and extra
        // stay fixed; the ORIGIN argument of open is never used.
        if (intent == null) {
            intent = new Intent(activity, CarDetailsActivity.class);
            intent.putExtra("origin", "menu_car_details");
        }
        activity.startActivity(intent);
    }

    @Override
    public void open(Activity activity, String ORIGIN){
        openCarDetails(activity);
    }
}
