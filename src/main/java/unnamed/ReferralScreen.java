package unnamed;

import android.app.Activity;
import android.content.Intent;

import co.soldario.jobsreferral.view.ui.ReferralListActivity;

/**
 * Deep-link handler of SREFERRAL: opens the job referral list.
 */
public class ReferralScreen extends BaseActivityAction {

    @Override
    public void open(Activity activity, String deepLink) {
        activity.startActivity(new Intent(activity, ReferralListActivity.class));
    }
}
