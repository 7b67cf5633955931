package unnamed;

import android.app.Activity;
import android.content.Intent;

import co.soldario.referfriends.view.ui.ReferFriendActivity;

/**
 * Deep-link handler of REFER_FRIEND: opens refer-a-friend with the link's deepLinkData.
 */
public class ReferFriendScreen extends BaseActivityAction {
    @Override
    public void open(Activity activity, String deepLink) {
        Intent intent = new Intent(activity, ReferFriendActivity.class);
        intent.putExtras(queryExtras(deepLink));
        intent.putExtra("origin", "deeplink");
        activity.startActivity(intent);
    }
}
