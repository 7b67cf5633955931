package unnamed;

import android.app.Activity;
import android.content.Intent;

import co.soldario.activity.ReviewActivity;

/**
 * Deep-link handler of REVIEW: opens the ride review with the link's query parameters as its
 * arguments.
 */
public class ReviewScreen extends BaseActivityAction {
    @Override
    public void open(Activity activity, String deepLink) {
        Intent intent = new Intent(activity, ReviewActivity.class);
        intent.putExtras(queryExtras(deepLink));
        activity.startActivity(intent);
    }
}
