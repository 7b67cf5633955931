package unnamed;

import android.app.Activity;
import android.content.Intent;

import co.soldario.transaction.TransactionActivity;

/**
 * Deep-link handler of TRANSACTION_HISTORY and TRANSACTION_ACCOUNT (WALLET): opens the
 * transaction screen on the tab the link names.
 */
public class TransactionScreen extends BaseActivityAction {
    private final String screenName;

    public TransactionScreen(String screenName) {
        this.screenName = screenName;
    }

    @Override
    public void open(Activity activity, String extra) {
        Intent intent = new Intent(activity, TransactionActivity.class);
        intent.putExtra("screenName", screenName);
        activity.startActivity(intent);
    }
}
