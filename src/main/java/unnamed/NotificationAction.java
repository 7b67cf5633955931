package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The analytics event of a received or opened push: its name (title or type) and its properties
 * (the push data, plus the notification id when one is set).
 */
public class NotificationAction extends AnalyticsEvent {

    public void setTitle(String title) {
        setEventName(title);
    }

    public void setType(String type) {
        setEventName(type);
    }

    public void setData(Map<String, ?> data) {
        setProperties(data);
    }

    public void setMessage(Map<String, ?> message) {
        setProperties(message);
    }

    public void setNotificationId(int notificationId) {
        Map<String, Object> properties = new HashMap<>();
        if (getEventParams() != null) {
            properties.putAll(getEventParams());
        }
        properties.put("notificationId", notificationId);
        setProperties(properties);
    }
}
