/*
 * Starts SubscriptionActivity from the given activity with an "origin" extra of "In-App".
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import co.soldario.subscription.view.ui.SubscriptionActivity;

/**
 * An implementation of {@link BaseActivityAction} that opens the
 * subscription screen in app.
 */
public class InAppSubscriptionLauncher extends BaseActivityAction {

    private void openSubscriptionScreen(Activity activity) {
        Intent intent = new Intent(activity, SubscriptionActivity.class);
        intent.putExtra("origin", "In-App");
        activity.startActivity(intent);
    }

    @Override
    public void open(Activity activity, String actionUrl) {
        // The actionUrl argument is not read, so every call launches the same screen.
        openSubscriptionScreen(activity);
    }
}
