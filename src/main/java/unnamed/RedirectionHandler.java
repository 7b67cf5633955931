package unnamed;

import android.app.Activity;

/**
 * Follows a redirection that a tapped item names: a web address opens in the browser, a screen key
 * or app link through the app's deep-link handlers (as {@link LinkOpener} routes links).
 */
public class RedirectionHandler {

    public void handle(Activity activity, String redirection) {
        LinkOpener.openLink(activity, new DeepLinkData(redirection));
    }
}
