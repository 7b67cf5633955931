/*
 * Turns a Firebase RemoteMessage into a prepared NotificationBuilder, or into null when the push
 * id is a repeat. createNotification calls buildNotificationData, which copies the notification
 * block first and then overlays values from the data map, so data-map values win. When the map's
 * "version" entry is "2" (any case), each field is a flat string entry; otherwise a JSON string
 * under "data" is parsed, with its own key names. Parse failures are logged and keep whatever
 * fields were already set. Repeats are reported to analytics instead of being built.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.google.common.primitives.Longs;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class NotificationModelAdapter {

    /**
     * Reads the imageUrl member of a JSON string. It returns null for null input, for a missing
     * key, or for malformed JSON (which parseJsonObject logs).
     */
    private String extractImageUrl(String notificationData) {
        JSONObject json = parseJsonObject(notificationData);
        if (json != null) {
            try {
                if (json.has("imageUrl")) {
                    return json.getString("imageUrl");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns null both for null input and for text that is not a JSON object, so callers must
     * check for null. Only the second case is logged.
     */
    private JSONObject parseJsonObject(String data) {
        JSONObject json = null;
        try {
            if (data != null) {
                json = new JSONObject(data);
            }
        } catch (Exception e) {
            AppLogger.logException("NotificationModelAdapter", e);
        }
        return json;
    }

    /**
     * The notification block is copied first and the data-map parsers run afterwards, overwriting
     * any field they also set. For example, a data title replaces the notification title.
     */
    private NotificationData buildNotificationData(RemoteMessage message) {
        NotificationData notificationData = new NotificationData();

        RemoteMessage.Notification notification = message.getNotification();
        if (notification != null) {
            notificationData.setTitle(notification.getTitle());
            notificationData.setBody(notification.getBody());
            notificationData.setIcon(notification.getIcon());
            notificationData.setSound(notification.getSound());

            // Only non-empty channel ids are stored here; an empty one leaves the field unset
            // unless the data map supplies it.
            if (!TextUtils.isEmpty(notification.getChannelId())) {
                notificationData.setChannelId(notification.getChannelId());
            }

            Integer priority = notification.getNotificationPriority();
            if (priority != null) {
                notificationData.setNotificationPriority(priority);
            }

            long[] vibrationTiming = notification.getVibrateTimings();
            if (vibrationTiming != null && vibrationTiming.length > 0) {
                notificationData.setVibrateTimings(vibrationTiming);
            }

            Integer visibility = notification.getVisibility();
            if (visibility != null) {
                notificationData.setVisibility(visibility);
            }

            // The same image URL fills both the banner field and the main image field.
            Uri imageUrl = notification.getImageUrl();
            if (imageUrl != null) {
                notificationData.setBannerImageUrl(imageUrl.toString());
                notificationData.setImageUrl(imageUrl.toString());
            }
        }

        Map<String, String> data = message.getData();
        // Only "2", ignoring case, selects the flat data-map format. A missing version or any
        // other value falls back to the JSON string in "data". If that entry is also missing, only
        // the notification fields remain.
        String version = data.get("version");
        if (version != null && version.equalsIgnoreCase("2")) {
            parseDataMapPayload(notificationData, data);
        } else {
            String dataNode = data.get("data");
            parseLegacyPayload(notificationData, dataNode);
        }

        return notificationData;
    }

    /**
     * Logs the repeated push id to analytics under the serverPushId key. A null push id is sent as
     * a null value.
     */
    private void reportDuplicateNotification(NotificationData notificationData) {
        if (notificationData != null) {
            String pushId = notificationData.getPushId();
            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("serverPushId", pushId);
            Analytics.getInstance().logEvent("Duplicate_Notification_Receive", dataMap);
        }
    }

    /**
     * Parses the legacy JSON object field by field. A JSONException, such as a non-numeric
     * visibility, jumps to the catch. Fields set before the failing one are kept and the later
     * ones are never read.
     */
    private void parseLegacyPayload(NotificationData notificationData, String dataNode){
        if(dataNode != null) {
            try {
                JSONObject json = new JSONObject(dataNode);
                // The payload is stored only after the string has parsed, so malformed input
                // leaves it unset.
                notificationData.setPayload(dataNode);

                if (json.has("title")) {
                    notificationData.setTitle(json.getString("title"));
                }

                if (json.has("alert")) {
                    notificationData.setBody(json.getString("alert"));
                }

                if (json.has("icon")) {
                    notificationData.setIcon(json.getString("icon"));
                }

                if (json.has("sound")) {
                    notificationData.setSound(json.getString("sound"));
                }

                if (json.has("vibrate_timings")) {
                    String pattern = json.getString("vibrate_timings");
                    if (!TextUtils.isEmpty(pattern)) {
                        // Timings are a JSON array inside a string, for example "[0,200,100,200]".
                        // A failure is caught here, so the remaining fields are still read.
                        try {
                            Type listType = new TypeToken<List<Long>>(){}.getType();
                            Gson gson = new Gson();
                            List<Long> timings = GsonInstrumentation.fromJson(gson, pattern, listType);
                            notificationData.setVibrateTimings(Longs.toArray(timings));
                        } catch (RuntimeException e) {
                            AppLogger.logException("NotificationModelAdapter", e);
                        }
                    }
                }

                if (json.has("channel_id")) {
                    notificationData.setChannelId(json.getString("channel_id"));
                }

                // When both spellings are present, channelId is read second and wins over
                // channel_id.
                if (json.has("channelId")) {
                    notificationData.setChannelId(json.getString("channelId"));
                }

                if (json.has("notification_priority")) {
                    notificationData.setNotificationPriority(json.getInt("notification_priority"));
                }

                if (json.has("visibility")) {
                    notificationData.setVisibility(json.getInt("visibility"));
                }

                if (json.has("notificationId")) {
                    notificationData.setPushId(json.getString("notificationId"));
                }

                if (json.has("type")) {
                    notificationData.setType(json.getString("type"));
                }

                // The notificationData value is itself a JSON string. Its inner imageUrl is used
                // unless a top-level imageUrl, or a bannerImageUrl without one, replaces it below.
                if (json.has("notificationData")) {
                    String notificationDataStr = json.getString("notificationData");
                    notificationData.setNotificationData(notificationDataStr);
                    String imageUrl = extractImageUrl(notificationDataStr);
                    if (imageUrl != null) {
                        notificationData.setImageUrl(imageUrl);
                    }
                }

                if (json.has("imageUrl")) {
                    notificationData.setImageUrl(json.getString("imageUrl"));
                }

                // The banner also becomes the main image only when there is no top-level imageUrl,
                // so an explicit imageUrl takes precedence.
                if (json.has("bannerImageUrl")) {
                    notificationData.setBannerImageUrl(json.getString("bannerImageUrl"));
                    if (!json.has("imageUrl")) {
                        notificationData.setImageUrl(json.getString("bannerImageUrl"));
                    }
                }

                if (json.has("displayScreen")) {
                    notificationData.setDisplayScreen(json.getString("displayScreen"));
                }

                // displayScreen_v2 is read after displayScreen, so it wins when both exist.
                if (json.has("displayScreen_v2")) {
                    notificationData.setDisplayScreen(json.getString("displayScreen_v2"));
                }

                if (json.has("group")) {
                    notificationData.setGroup(json.getString("group"));
                }

                if (json.has("ackUrl")) {
                    notificationData.setAckUrl(json.getString("ackUrl"));
                }

                if (json.has("persistent")) {
                    String persisString = json.getString("persistent");
                    boolean persistent = false;
                    // Only the text "true", in any case, gives true; any other value, including
                    // "1", gives false.
                    if (persisString.equalsIgnoreCase("true")) {
                        persistent = true;
                    }
                    notificationData.setPersistent(persistent);
                }

                // Delivery delay is the local clock minus the server time. For example, received
                // at 1000500 ms and sent at 1000000 ms gives 500. A zero or negative sent time
                // skips the delay, and a server time later than the local clock gives a negative
                // delay.
                if(json.has("serverSentTime")){
                    long serverSentTime = json.getLong("serverSentTime");
                    notificationData.setServerSentTime(serverSentTime);
                    Calendar calendar = Calendar.getInstance();
                    long receivedTime = calendar.getTimeInMillis();
                    notificationData.setReceivedTime(calendar.getTimeInMillis());
                    if(serverSentTime > 0){
                        long timeDiff = receivedTime - serverSentTime;
                        notificationData.setDeliveryDelay(timeDiff);
                    }
                }

                if (json.has("importance")) {
                    notificationData.setImportance(json.getInt("importance"));
                }

                // An empty action array is skipped, and a null parser result leaves the action
                // list unset.
                if (json.has("actionList")) {
                    JSONArray array = json.getJSONArray("actionList");
                    if (array.length() > 0) {
                        ActionListParser parser = new ActionListParser();
                        List<ActionItem> result = parser.parse(array);
                        if (result != null)
                            notificationData.setActionList(result);
                    }
                }

            } catch (JSONException e) {
                AppLogger.logException("NotificationModelAdapter", e);
            }
        }
    }

    /**
     * Reads the flat version-2 data map and serializes the whole map back to JSON as the payload.
     * One try block covers every field. A bad number, such as visibility "high", throws
     * NumberFormatException, which is logged and stops every later field from being read.
     */
    private void parseDataMapPayload(NotificationData notificationData, Map<String, String> dataMap) {
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<Map<String, String>>(){}.getType();
            String payload = GsonInstrumentation.toJson(gson, dataMap, type);
            if (payload != null) {
                notificationData.setPayload(payload);
            }

            if (dataMap.containsKey("title")) {
                notificationData.setTitle(dataMap.get("title"));
            }

            if (dataMap.containsKey("body")) {
                notificationData.setBody(dataMap.get("body"));
            }

            if (dataMap.containsKey("icon")) {
                notificationData.setIcon(dataMap.get("icon"));
            }

            if (dataMap.containsKey("sound")) {
                notificationData.setSound(dataMap.get("sound"));
            }

            if (dataMap.containsKey("channel_id")) {
                notificationData.setChannelId(dataMap.get("channel_id"));
            }

            // As in the legacy path, channelId is read after channel_id and wins when both exist.
            if (dataMap.containsKey("channelId")) {
                notificationData.setChannelId(dataMap.get("channelId"));
            }

            // Empty numeric strings are skipped, but non-numeric ones throw and end the parse.
            if (dataMap.containsKey("notification_priority")) {
                String value = dataMap.get("notification_priority");
                if (!TextUtils.isEmpty(value)) {
                    notificationData.setNotificationPriority(Integer.parseInt(value));
                }
            }

            if (dataMap.containsKey("visibility")) {
                String value = dataMap.get("visibility");
                if (!TextUtils.isEmpty(value)) {
                    notificationData.setVisibility(Integer.parseInt(value));
                }
            }

            // Unlike the legacy path, a bad timing array is not caught locally, so it also stops
            // the remaining fields.
            if (dataMap.containsKey("vibrate_timings")) {
                String pattern = dataMap.get("vibrate_timings");
                if (!TextUtils.isEmpty(pattern)) {
                    Type listType = new TypeToken<List<Long>>(){}.getType();
                    Gson vibrationGson = new Gson();
                    List<Long> timings = GsonInstrumentation.fromJson(vibrationGson, pattern, listType);
                    notificationData.setVibrateTimings(Longs.toArray(timings));
                }
            }

            // The push id used for the duplicate check comes from pushId in this format but from
            // notificationId in the legacy one. Here notificationId goes to a separate field.
            if (dataMap.containsKey("pushId")) {
                notificationData.setPushId(dataMap.get("pushId"));
            }

            if (dataMap.containsKey("type")) {
                notificationData.setType(dataMap.get("type"));
            }

            // The data entry is stored as it is; unlike the legacy path, no image URL is taken
            // from it.
            if (dataMap.containsKey("data")) {
                notificationData.setNotificationData(dataMap.get("data"));
            }

            if (dataMap.containsKey("imageUrl")) {
                notificationData.setImageUrl(dataMap.get("imageUrl"));
            }

            if (dataMap.containsKey("bannerImageUrl")) {
                notificationData.setBannerImageUrl(dataMap.get("bannerImageUrl"));
                if (!dataMap.containsKey("imageUrl")) {
                    notificationData.setImageUrl(dataMap.get("bannerImageUrl"));
                }
            }

            // This format names the display screen key "screen".
            if (dataMap.containsKey("screen")) {
                notificationData.setDisplayScreen(dataMap.get("screen"));
            }

            if (dataMap.containsKey("group")) {
                notificationData.setGroup(dataMap.get("group"));
            }

            if (dataMap.containsKey("importance")) {
                String value = dataMap.get("importance");
                if (!TextUtils.isEmpty(value)) {
                    notificationData.setImportance(Integer.parseInt(value));
                }
            }

            if (dataMap.containsKey("ackUrl")) {
                notificationData.setAckUrl(dataMap.get("ackUrl"));
            }

            // "true" in any case gives true and other non-empty text gives false; an empty value
            // leaves the field unset.
            if (dataMap.containsKey("persistent")) {
                String value = dataMap.get("persistent");
                if (!TextUtils.isEmpty(value)) {
                    boolean persistent = value.equalsIgnoreCase("true");
                    notificationData.setPersistent(persistent);
                }
            }

            if (dataMap.containsKey("serverSentTime")) {
                String value = dataMap.get("serverSentTime");
                if (!TextUtils.isEmpty(value)) {
                    long serverSentTime = Long.parseLong(value);
                    Calendar calendar = Calendar.getInstance();
                    long receivedTime = calendar.getTimeInMillis();
                    notificationData.setServerSentTime(serverSentTime);
                    notificationData.setReceivedTime(calendar.getTimeInMillis());
                    if (serverSentTime > 0) {
                        long timeDiff = receivedTime - serverSentTime;
                        notificationData.setDeliveryDelay(timeDiff);
                    }
                }
            }

            if (dataMap.containsKey("notificationId")) {
                notificationData.setNotificationId(dataMap.get("notificationId"));
            }

            // Boolean.parseBoolean treats only "true", in any case, as true. The same rule applies
            // to visible and isTrackingEnabled.
            if (dataMap.containsKey("silent")) {
                String value = dataMap.get("silent");
                if (!TextUtils.isEmpty(value)) {
                    boolean isSilent = Boolean.parseBoolean(value);
                    notificationData.setSilent(isSilent);
                }
            }

            if (dataMap.containsKey("visible")) {
                String value = dataMap.get("visible");
                if (!TextUtils.isEmpty(value)) {
                    boolean isVisible = Boolean.parseBoolean(value);
                    notificationData.setVisible(isVisible);
                }
            }

            if (dataMap.containsKey("isTrackingEnabled")) {
                String value = dataMap.get("isTrackingEnabled");
                if (!TextUtils.isEmpty(value)) {
                    boolean isTrackingEnabled = Boolean.parseBoolean(value);
                    notificationData.setTrackingEnabled(isTrackingEnabled);
                }
            }

            // Unlike the legacy path, an empty array is still passed to the parser. Malformed
            // array text throws JSONException, which the outer catch logs.
            if (dataMap.containsKey("actionList")) {
                String actionListPayload = dataMap.get("actionList");
                if (actionListPayload != null) {
                    JSONArray array = new JSONArray(actionListPayload);
                    ActionListParser parser = new ActionListParser();
                    List<ActionItem> actions = parser.parse(array);
                    if (actions != null) {
                        notificationData.setActionList(actions);
                    }
                }
            }

        } catch (Exception e) {
            AppLogger.logException("NotificationModelAdapter", e);
        }
    }

    /**
     * Returns null, after reporting, when StringUtils.isDuplicate accepts the push id. Otherwise
     * it returns a builder that has already been prepared.
     */
    public NotificationBuilder createNotification(RemoteMessage message){
        NotificationData notificationData = buildNotificationData(message);

        if(!StringUtils.isDuplicate(notificationData.getPushId())){
            NotificationBuilder notificationBuilder = new NotificationBuilder();
            notificationBuilder.setNotificationData(notificationData);

            // The default id is the low 32 bits of the current time in milliseconds, so it can be
            // negative and differs between calls.
            int notificationId = (int) System.currentTimeMillis();
            String notificationKey = notificationData.getNotificationKey();
            // Reuse a stored id for the same key so the notification gets replaced
            if (!TextUtils.isEmpty(notificationKey)) {
                String key = notificationKey + "_NotificationId";
                int savedId = PreferenceStore.getInstance().getInt(key, -1);
                // -1 marks that no id is stored. The first notification with a key saves its id,
                // and every later one with that key reuses it.
                if (savedId == -1) {
                    PreferenceStore.getInstance().putInt(key, notificationId);
                } else {
                    notificationId = savedId;
                }
            }
            notificationBuilder.setNotificationId(notificationId);
            notificationBuilder.prepare();

            return notificationBuilder;
        }else{
            reportDuplicateNotification(notificationData);
        }

        return null;
    }
}
