package unnamed;

import android.app.Activity;
import android.content.Intent;

import co.soldario.home.HomeActivity;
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

    /**
     * Home shows my rides in its my-rides tab on the page named (COMPLETED_RIDES the Completed,
     * MYRIDES_OTHER the Other, else the Upcoming page); another screen opens the upcoming list.
     */
    @Override
    public void open(Activity activity, String deepLink) {
        if (activity instanceof HomeActivity) {
            ((HomeActivity) activity).showMyRides("COMPLETED_RIDES".equals(screenName) ? 2 : "MYRIDES_OTHER".equals(screenName) ? 3 : 0);
            return;
        }
        Intent intent = new Intent(activity, MyRidesActivity.class);
        intent.putExtra("screenName", screenName);
        activity.startActivity(intent);
    }
}
