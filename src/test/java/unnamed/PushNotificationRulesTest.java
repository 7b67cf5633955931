package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Push rules: the extras a received push hands to its tap and button intents, the key under which
 * pushes replace one another, the action buttons read from "actionList", and posting and
 * removing the notification.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushNotificationRulesTest {

    @Test
    public void preparedExtrasCarryThePushAndEachIntentGetsItsOwnCopy() {
        NotificationData data = new NotificationData();
        data.setTitle("Ride request");
        data.setBody("Asha wants to join");
        data.setType("rideRequest");
        data.setDisplayScreen("MY_RIDES");
        data.setNotificationData("{\"tripRequestId\":\"t1\"}");
        data.setTrackingEnabled(true);
        NotificationBuilder builder = new NotificationBuilder();
        builder.setNotificationData(data);
        builder.setNotificationId(42);
        builder.prepare();

        Bundle extras = builder.getExtras();
        assertEquals("Ride request", extras.getString("title"));
        assertEquals("Asha wants to join", extras.getString("body"));
        assertEquals("MY_RIDES", extras.getString("screen"));
        assertEquals(42, extras.getInt("notificationId"));
        assertTrue(extras.getBoolean("isTrackingEnabled"));
        extras.putString("action", "Open Chat");
        assertFalse(builder.getExtras().containsKey("action"));
    }

    @Test
    public void eachPushTypeReachesItsOwnHandlerAndBroadcastsCarryThePush() {
        NotificationData data = new NotificationData();
        data.setType("RIDESTART");
        data.setNotificationData("{\"recentChatId\":\"c7\"}");
        NotificationBuilder builder = new NotificationBuilder();
        builder.setNotificationData(data);
        builder.setNotificationId(5);
        assertTrue(builder.isRideStart());
        assertFalse(builder.isRideRequest() || builder.isHandleable() || builder.isSupported()
                || builder.isValid() || builder.shouldShowNotification() || builder.isAckRequired());
        data.setType("userChat");
        assertTrue(builder.isHandleable());
        assertFalse(builder.isRideStart());
        data.setAckUrl("http://127.0.0.1:1/ack");
        assertTrue(builder.isAckRequired());

        NotificationItem item = new NotificationItem();
        item.setType("localPendingChat");
        item.setPayload(builder.getPayload());
        assertEquals("localPendingChat", item.getAction());
        assertEquals("{\"recentChatId\":\"c7\"}", item.getData().get("notificationData"));
        assertEquals("5", item.getData().get("notificationId"));
    }

    @Test
    public void notificationKeyComesFromThePayloadElseTheNestedData() {
        NotificationData data = new NotificationData();
        assertNull(data.getNotificationKey());
        data.setNotificationData("{\"notificationKey\":\"trip_t1\"}");
        assertEquals("trip_t1", data.getNotificationKey());
        data.setPayload("{\"notificationKey\":\"req_9\"}");
        assertEquals("req_9", data.getNotificationKey());
    }

    @Test
    public void actionListEntriesBecomeButtons() throws Exception {
        List<ActionItem> items = new ActionListParser().parse(new JSONArray(
                "[{\"text\":\"Accept\",\"type\":\"LINK\",\"data\":{\"url\":\"/ride/accept\",\"method\":\"POST\"}},"
                        + "\"junk\",{\"text\":\"Open\",\"type\":\"OPEN\",\"data\":{\"screen\":\"HOME\"}}]"));
        assertEquals(2, items.size());
        assertEquals("Accept", items.get(0).getText());
        assertEquals("/ride/accept", items.get(0).getData().getUrl());
        assertEquals("HOME", items.get(1).getData().getScreen());
    }

    @Test
    public void aPostedNotificationIsShownAndCancelledById() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new NotificationCompat.Builder(context, "General")
                .setContentTitle("t").setSmallIcon(co.soldario.R.drawable.push_icon_soldario_line).build();

        NotificationHelper.showNotification(context, 7, notification,
                NotificationHelper.createChannel("General", NotificationManager.IMPORTANCE_DEFAULT, null, context));
        assertEquals(1, shadowOf(manager).size());
        assertTrue(shadowOf(manager).getNotificationChannels().stream()
                .anyMatch(c -> "General".equals(((android.app.NotificationChannel) c).getId())));

        NotificationHelper.dismissNotification(context, "7");
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void eachGroupKeepsOneSummaryId() {
        int rides = GroupNotificationIds.getInstance().getId("rides");
        int chats = GroupNotificationIds.getInstance().getId("chats");
        assertEquals(rides, GroupNotificationIds.getInstance().getId("rides"));
        assertTrue(rides != chats);
    }
}
