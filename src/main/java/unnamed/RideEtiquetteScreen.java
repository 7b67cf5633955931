package unnamed;

import android.app.Activity;
import android.content.Intent;

import co.soldario.home.HomeActivity;

/**
 * Deep-link handler of RIDE_ETIQUETTE: opens the home screen with the ride etiquette sheet.
 */
public class RideEtiquetteScreen extends BaseActivityAction {
    @Override
    public void open(Activity activity, String deepLink) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra("displayScreen", "RIDE_ETIQUETTE");
        activity.startActivity(intent);
    }
}
