package unnamed;

import android.app.Activity;
import android.content.Intent;

import co.soldario.myrides.navigation.MyRidesActivity;

/**
 * Deep-link handler of MYRIDES, COMPLETED_RIDES and MYRIDES_OTHER: opens my rides on the screen it
 * was made for.
 */
public class MyRidesScreen extends BaseActivityAction {
    private final String screenName;

    public MyRidesScreen(String screenName) {
        this.screenName = screenName;
    }

    @Override
    public void open(Activity activity, String deepLink) {
        Intent intent = new Intent(activity, MyRidesActivity.class);
        intent.putExtra("screenName", screenName);
        activity.startActivity(intent);
    }
}
