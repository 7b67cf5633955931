package unnamed;

import android.app.Activity;
import android.content.Intent;

import co.soldario.activity.EnterPhoneActivity;

/**
 * Sends a signed-out user to the phone sign-in screen.
 */
public class LoginLauncher {

    public void launch(Activity activity) {
        activity.startActivity(new Intent(activity, EnterPhoneActivity.class));
    }
}
