package unnamed;

import android.app.Activity;
import android.content.Intent;

import co.soldario.goose.ActivityGooseShare;

/**
 * Deep-link handler of GOOSE_REPORT: opens the goose report share screen for the link's campaign
 * (cid).
 */
public class GooseReportScreen extends BaseActivityAction {
    @Override
    public void open(Activity activity, String deepLink) {
        Intent intent = new Intent(activity, ActivityGooseShare.class);
        intent.putExtras(queryExtras(deepLink));
        activity.startActivity(intent);
    }
}
