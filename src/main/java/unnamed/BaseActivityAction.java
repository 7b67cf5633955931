package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

/**
 * An action that opens one screen of the app from a host activity; DeepLinkRouter hands one out
 * per deep-link screen key.
 */
public abstract class BaseActivityAction {

    /**
     * Opens the screen.
     *
     * @param activity the activity to start it from
     * @param extra    the origin tag or the deep link, as the action reads it
     */
    public abstract void open(Activity activity, String extra);

    /**
     * The query parameters of a deep link as string extras; empty for a null or opaque link.
     */
    protected static Bundle queryExtras(String deepLink) {
        Bundle extras = new Bundle();
        if (deepLink == null) return extras;
        Uri uri = Uri.parse(deepLink);
        if (uri.isOpaque()) return extras;
        for (String name : uri.getQueryParameterNames()) {
            extras.putString(name, uri.getQueryParameter(name));
        }
        return extras;
    }
}
