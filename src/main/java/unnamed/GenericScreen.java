package unnamed;

import android.app.Activity;
import android.content.Intent;

import co.soldario.home.HomeActivity;

/**
 * Deep-link handler of HOME, NEAR_BY_RIDES and unknown hosts: opens the home screen on the screen
 * the link names, with the link's notificationData.
 */
public class GenericScreen extends BaseActivityAction {
    private final String screen;

    public GenericScreen(String screen) {
        this.screen = screen;
    }

    @Override
    public void open(Activity activity, String deepLink) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtras(queryExtras(deepLink));
        intent.putExtra("displayScreen", screen);
        activity.startActivity(intent);
    }
}
