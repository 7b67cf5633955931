package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * One local broadcast a push handler asks for: the intent action and the string extras it carries
 * (NotificationBroadcastManager sends it).
 */
public class NotificationItem {
    private String action;
    private Map<String, String> data;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setEventName(String eventName) {
        this.action = eventName;
    }

    public void setName(String name) {
        this.action = name;
    }

    public void setType(String type) {
        this.action = type;
    }

    public void setKey(String key) {
        this.action = key;
    }

    public Map<String, String> getData() {
        return data;
    }

    public void setData(Map<String, String> data) {
        this.data = data;
    }

    public void setPayload(Map<String, String> payload) {
        this.data = payload;
    }

    public void setValue(Map<String, String> value) {
        this.data = value;
    }

    /** Carries only the id of the notification the broadcast is about. */
    public void setId(String notificationId) {
        Map<String, String> idData = new HashMap<>();
        idData.put("notificationId", notificationId);
        this.data = idData;
    }
}
