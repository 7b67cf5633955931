package unnamed;

import android.app.Activity;
import android.content.Intent;

import co.soldario.activity.EditProfileActivity;

/**
 * Deep-link handler of EDIT_PROFILE: opens the profile editor with a back button.
 */
public class EditProfileScreen extends BaseActivityAction {

    @Override
    public void open(Activity activity, String deepLink) {
        Intent intent = new Intent(activity, EditProfileActivity.class);
        intent.putExtra("displayBackButton", true);
        activity.startActivity(intent);
    }
}
