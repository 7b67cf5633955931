/*
 * Handles a tap on an offer. It first logs an Offer_Tap analytics event carrying the redirection
 * value, then passes that value and the held Activity to a new RedirectionHandler.
 */
package unnamed;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class OfferClickHandler {
    private Activity activity;

    public OfferClickHandler(Activity activity) {
        this.activity = activity;
    }

    private void trackOfferTap(String redirection) {
        Map<String, Object> data = new HashMap<>();
        data.put("Redirection", redirection);
        Analytics.getInstance().logEvent("Offer_Tap", data);
        Logger3.log("OfferItemClickCallback", "Offer_Tap");
    }

    public void onOfferClick(String redirection) {
        trackOfferTap(redirection);
        RedirectionHandler handler = new RedirectionHandler();
        handler.handle(activity, redirection);
    }
}
