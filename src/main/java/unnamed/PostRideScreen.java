package unnamed;

import android.app.Activity;
import android.content.Intent;

import co.soldario.home.HomeActivity;

/**
 * Deep-link handler of POST_RIDE: opens the home screen on its post-ride card.
 */
public class PostRideScreen extends BaseActivityAction {
    private final String screen;

    public PostRideScreen(String screen) {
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
