package unnamed;

import android.app.Activity;
import android.content.Intent;

import co.soldario.profile.view.ui.SelfProfileActivity;

/**
 * Deep-link handler of MY_PROFILE: opens the user's own profile.
 */
public class MyProfileScreen extends BaseActivityAction {

    @Override
    public void open(Activity activity, String deepLink) {
        activity.startActivity(new Intent(activity, SelfProfileActivity.class));
    }
}
