package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Background work for one push type: whether it takes a push, what it does with it, the analytics
 * event it reports and the local broadcasts it sends. NotificationDisplayer runs every
 * handler that takes a push.
 */
public interface PushTypeHandler {
    String getName();

    boolean shouldHandle(NotificationBuilder builder);

    void handle(Context context, NotificationBuilder builder);

    /** The event reported for the push, or null for none. */
    AnalyticsEvent buildAction(NotificationBuilder builder);

    /** The local broadcasts sent after handling, or null for none. */
    List<NotificationItem> buildItems(NotificationBuilder builder);
}
