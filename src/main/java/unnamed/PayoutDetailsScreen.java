package unnamed;

import android.app.Activity;
import android.content.Intent;

import co.soldario.payout.view.ui.PayoutActivity;

/**
 * Deep-link handler of PAYOUT_DETAILS: opens the payout account, editable and with a back button.
 */
public class PayoutDetailsScreen extends BaseActivityAction {
    @Override
    public void open(Activity activity, String deepLink) {
        Intent intent = new Intent(activity, PayoutActivity.class);
        intent.putExtra("IS_ACCOUNT_EDITABLE", true);
        intent.putExtra("IS_BACK_VISIBLE", true);
        activity.startActivity(intent);
    }
}
