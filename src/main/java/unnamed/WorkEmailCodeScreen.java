package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import co.soldario.workemail.WorkEmailCodeSendActivity;

/**
 * Deep-link handler of WORK_EMAIL_VERIFICATION_CODE: opens the code entry with the link's
 * verification_code, if it has one.
 */
public class WorkEmailCodeScreen extends BaseActivityAction {

    @Override
    public void open(Activity activity, String deepLink) {
        Intent intent = new Intent(activity, WorkEmailCodeSendActivity.class);
        if (deepLink != null) {
            intent.putExtra("verification_code", Uri.parse(deepLink).getQueryParameter("verification_code"));
        }
        activity.startActivity(intent);
    }
}
