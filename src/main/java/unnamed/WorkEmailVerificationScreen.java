package unnamed;

import android.app.Activity;
import android.content.Intent;

import co.soldario.workemail.enteremail.view.ui.WorkEmailActivity;

/**
 * Deep-link handler of WORK_EMAIL_VERIFICATION: opens the work-email entry.
 */
public class WorkEmailVerificationScreen extends BaseActivityAction {

    @Override
    public void open(Activity activity, String deepLink) {
        Intent intent = new Intent(activity, WorkEmailActivity.class);
        intent.putExtra("origin", "deep_link");
        activity.startActivity(intent);
    }
}
