package unnamed;

import android.widget.TextView;

/**
 * Binding helpers of the subscription screen's header texts.
 */
public final class SubscriptionBindingAdapters {

    private SubscriptionBindingAdapters() {
    }

    /** Shows the title, followed by the suffix when one is given. */
    public static void bindTitle(TextView view, String title, String suffix) {
        StringBuilder text = new StringBuilder(title != null ? title : "");
        if (suffix != null && !suffix.isEmpty()) {
            text.append(' ').append(suffix);
        }
        view.setText(text);
    }

    /** Shows the subscription's title; an empty answer leaves the view empty. */
    public static void bindResource(TextView view, ApiResource resource) {
        view.setText(resource != null && resource.getTitle() != null ? resource.getTitle() : "");
    }
}
