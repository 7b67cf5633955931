/*
 * A per-type handler contract that reports whether it is active for a notification, its action and
 * action items, its type name, and an update hook.
 */
package unnamed;

import java.util.List;

/**
 * Handler for different notification types
 */
interface NotificationHandler {
    NotificationAction getAction(NotificationBuilder builder);
    boolean isActive(NotificationBuilder builder);
    void onUpdate(NotificationBuilder builder);
    String getTypeName();
    List<NotificationItem> getActions(NotificationBuilder builder);
}
