/*
 * Opens UserMessagesOfferListActivity for a deep link and picks a "screenName" extra from the
 * link's host. Each of the three known hosts passes its own name. Any other host, or none, falls
 * back to NOTIFICATION_UPDATES with a warning. The intent is created once on the first call and
 * reused, and its extra is overwritten each time.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import co.soldario.usermessageofferlist.view.ui.UserMessagesOfferListActivity;

import java.util.Locale;

public class MessageNavigationHandler extends BaseActivityAction {

    private Intent intent;
    private final String tag = "MessageActivityOpener";
    private String screenName;

    private void openMessagesScreen(Activity context) {
        // The intent is built with the first Activity passed in and reused for every later call
        // from any Activity.
        if (intent == null) {
            intent = new Intent(context, UserMessagesOfferListActivity.class);
        }
        Bundle bundle = new Bundle();
        bundle.putString("screenName",screenName);
        // putExtras replaces the existing "screenName" value, so the reused intent carries only
        // the latest screen.
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void open(Activity context, String deeplink) {
        // Upper-casing makes host matching case-insensitive. A link with no host falls back to
        // the default tab.
        String host = Uri.parse(deeplink).getHost();
        // Locale.ROOT keeps the upper-casing independent of the device language, so
        // "messages_request" always becomes "MESSAGES_REQUEST".
        host = host == null ? "" : host.toUpperCase(Locale.ROOT);
        switch (host) {
            case "NOTIFICATION_UPDATES":
                screenName = "NOTIFICATION_UPDATES";
                openMessagesScreen(context);
                break;
            case "MESSAGES_REQUEST":
                screenName = "MESSAGES_REQUEST";
                openMessagesScreen(context);
                break;
            case "MESSAGES_NOTIFICATION":
                screenName = "MESSAGES_NOTIFICATION";
                openMessagesScreen(context);
                break;
            default:
                screenName = "NOTIFICATION_UPDATES";
                Logger3.warn(tag,"navigation screen name not found");
                openMessagesScreen(context);
        }
    }

}
