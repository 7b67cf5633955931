package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import co.soldario.usermessageofferlist.view.ui.UserMessagesOfferListActivity;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Deep links: each request opens the screen, page or URL it names, not the one of the first
 * request the router saw.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkRouterTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A later request's page, flag, URL or screen is not the one of the request before it. */
    @Test
    public void eachRequestOpensWhatItNames() {
        DeepLinkRouter.getHandler("INTEREST").open(activity, "UserMessagesFragment");
        assertTrue(started().getBooleanExtra("redirectToInterestScreen", false));
        DeepLinkRouter.getHandler("SKILL").open(activity, "UserMessagesFragment");
        assertFalse(started().getBooleanExtra("redirectToInterestScreen", true));

        DeepLinkRouter.getHandler("MYRIDES").open(activity, "UserMessagesFragment");
        started();
        DeepLinkRouter.getHandler("COMPLETED_RIDES").open(activity, "UserMessagesFragment");
        assertEquals("COMPLETED_RIDES", started().getStringExtra("screenName"));

        DeepLinkRouter.getHandler("https://offers.example/one").open(activity, "UserMessagesFragment");
        started();
        DeepLinkRouter.getHandler("https://offers.example/two").open(activity, "UserMessagesFragment");
        assertEquals("https://offers.example/two", started().getStringExtra("url"));

        DeepLinkRouter.handleDeepLink(activity, Uri.parse("soldario://home"));
        started();
        DeepLinkRouter.handleDeepLink(activity, Uri.parse("soldario://skill"));
        assertEquals("SKILL", started().getStringExtra("displayScreen"));
    }

    @Test
    public void aMessagesRequestLinkOpensTheRequestsTab() {
        DeepLinkRouter.handleDeepLink(activity, Uri.parse("soldario://messages_request"));
        Intent messages = started();
        assertEquals(UserMessagesOfferListActivity.class.getName(), messages.getComponent().getClassName());
        assertEquals("MESSAGES_REQUEST", messages.getStringExtra("screenName"));
    }

    /** A card's app link with no query string opens the screen it names. */
    @Test
    public void aCardsLinkWithoutAQueryOpensItsScreen() {
        LinkOpener.openLink(activity, new DeepLinkData("soldario://refer_friend"));
        assertEquals(co.soldario.referfriends.view.ui.ReferFriendActivity.class.getName(),
                started().getComponent().getClassName());
    }

    /** An inbox message naming a messages screen opens the inbox, though its handler gets no link with a host. */
    @Test
    public void aMessagesScreenWithoutALinkOpensTheInbox() {
        DeepLinkRouter.getHandler("MESSAGES_REQUEST").open(activity, "UserMessagesFragment");
        Intent messages = started();
        assertEquals(UserMessagesOfferListActivity.class.getName(), messages.getComponent().getClassName());
        assertEquals("NOTIFICATION_UPDATES", messages.getStringExtra("screenName"));
    }

    /** On a Turkish-language device a link host with an "i" still opens its own tab. */
    @Test
    public void aLinkOpensItsScreenOnATurkishDevice() {
        Locale before = Locale.getDefault();
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            DeepLinkRouter.handleDeepLink(activity, Uri.parse("soldario://messages_notification"));
        } finally {
            Locale.setDefault(before);
        }
        assertEquals("MESSAGES_NOTIFICATION", started().getStringExtra("screenName"));
    }
}
