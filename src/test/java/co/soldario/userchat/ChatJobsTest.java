package co.soldario.userchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import co.soldario.R;
import co.soldario.TestBackend;
import co.soldario.chat.ChatMessagesV2Activity;
import co.soldario.chat.RecentChatV2Activity;
import co.soldario.home.HomeActivity;
import co.soldario.userchat.view.ui.ChatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import unnamed.ChatRealmManager;

/** User A sends user B a chat message from A's chat screen; B's recent chats and chat screen show it. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        TestBackend.stop();
    }

    /**
     * Asha's message typed on her chat screen reaches Ben and shows, once stored, at a readable
     * time when she reopens the chat; Ben's Chats tab in Home lists Asha by name at a readable time,
     * and its row opens their conversation under her name, where his reply shows beside her message;
     * reopened, his recent chats list her once.
     */
    @Test
    public void messageTypedOnTheChatScreenReachesTheOtherUser() throws Exception {
        String[] asha = TestBackend.signIn("9800000001");
        String[] ben = TestBackend.signIn("9800000002");
        TestBackend.call("POST", "user/update", asha[0], "{\"firstName\":\"Asha\",\"lastName\":\"Rao\"}");
        TestBackend.useSession(asha, "Asha");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("toUserId", ben[1]).putExtra("firstName", "Ben").putExtra("lastName", "K");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) chat.findViewById(R.id.messageInput)).setText("Leaving at 9?");
        chat.findViewById(R.id.sendButton).performClick();

        TestBackend.await(() -> messagesFrom(asha, ben).size() > 0);
        JsonArray seenByBen = messagesFrom(asha, ben);
        JsonObject message = seenByBen.get(0).getAsJsonObject();
        assertEquals("Leaving at 9?", message.get("message").getAsString());
        assertEquals(asha[1], message.get("fromUserId").getAsString());

        View reopened = Robolectric.buildActivity(ChatActivity.class, intent).setup().get().getWindow().getDecorView();
        assertTrue(awaitShown(reopened, "Leaving at 9?"));
        assertTrue(shows(reopened, "Send"));
        assertTrue(texts(reopened).stream().anyMatch(t -> t.matches(TIME)));
        assertTrue(!texts(reopened).contains("Sending..."));

        TestBackend.useSession(ben, "Ben");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigationView)).setSelectedItemId(1); // Chats
        View window = home.getWindow().getDecorView();
        assertTrue(awaitShown(window, "Asha Rao"));
        View row = (View) find(window, "Asha Rao").getParent().getParent();
        assertTrue(texts(row).stream().anyMatch(t -> t.matches(TIME)));
        row.performClick();
        assertTrue(awaitShown(window, "Leaving at 9?"));
        assertEquals("Asha Rao", ((TextView) home.findViewById(R.id.nameText)).getText().toString());
        // Its header opens Asha's profile once her active profile is fetched.
        Intent[] profile = new Intent[1];
        TestBackend.await(() -> {
            home.findViewById(R.id.profileHeader).performClick();
            return (profile[0] = shadowOf(home).getNextStartedActivity()) != null;
        });
        assertEquals(asha[1], profile[0].getStringExtra("otherUserId"));
        ((EditText) home.findViewById(R.id.messageInput)).setText("See you at the gate");
        home.findViewById(R.id.sendButton).performClick();
        assertTrue(awaitShown(window, "See you at the gate"));
        assertTrue(shows(window, "Leaving at 9?"));
        // Once the chat server has it, his reply shows its time instead of "Sending...".
        TestBackend.await(() -> texts(window).stream().filter(t -> t.matches(TIME)).count() == 2);
        assertEquals(texts(window).toString(), 2, texts(window).stream().filter(t -> t.matches(TIME)).count());

        // His recent chats, reopened, list the conversation once: the stored list and the fetched
        // one both arrive before the list fills.
        View recent = Robolectric.buildActivity(ChatActivity.class).setup().get().getWindow().getDecorView();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(awaitShown(recent, "See you at the gate"));
        assertEquals(texts(recent).toString(), 1, texts(recent).stream().filter("Asha Rao"::equals).count());
    }

    /** A time of day as the chat rows show it. */
    private static final String TIME = "(\\d\\d \\w+, )?\\d\\d:\\d\\d [AaPp][Mm]";

    /** Every text the view shows, itself and its children. */
    private static java.util.List<String> texts(View view) {
        java.util.List<String> all = new java.util.ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            all.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all;
    }

    /** A chat message kept unsent is sent once the network comes back, and its pending copy goes. */
    @Test
    public void pendingMessageIsSentWhenTheNetworkComesBack() throws Exception {
        String[] asha = TestBackend.signIn("9800000021");
        String[] ben = TestBackend.signIn("9800000022");
        TestBackend.useSession(asha, "Asha");
        Map<String, Object> unsent = new HashMap<>();
        unsent.put("toUserId", ben[1]);
        unsent.put("message", "On my way");
        unsent.put("clientKey", 5L);
        unsent.put("pending", true);
        ChatRealmManager.getInstance().saveChat(unsent, null);

        NetworkInfo connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("networkInfo", connected));
        TestBackend.await(() -> ChatRealmManager.getInstance().getPendingChats().isEmpty());
        JsonArray seenByBen = messagesFrom(asha, ben);
        assertEquals("On my way", seenByBen.get(0).getAsJsonObject().get("message").getAsString());
        assertTrue(ChatRealmManager.getInstance().getPendingChats().isEmpty());
    }

    /** The chat messages Ben's app fetches from Asha. */
    private static JsonArray messagesFrom(String[] asha, String[] ben) {
        try {
            return TestBackend.call("GET", "chat/v2/messages?toUserId=" + asha[1], ben[0], null).getAsJsonArray("result");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static boolean awaitShown(android.app.Activity screen, String text) throws InterruptedException {
        return awaitShown(screen.getWindow().getDecorView(), text);
    }

    private static boolean awaitShown(View window, String text) throws InterruptedException {
        boolean shown = false;
        for (int i = 0; i < 100 && !shown; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            shown = shows(window, text);
            Thread.sleep(50);
        }
        return shown;
    }

    @Test
    public void legacyChatScreenShowsTheOtherUser() throws Exception {
        String[] asha = TestBackend.signIn("9800000011");
        String[] ben = TestBackend.signIn("9800000012");
        TestBackend.call("POST", "user/update", asha[0], "{\"firstName\":\"Asha\",\"lastName\":\"Rao\"}");
        TestBackend.useSession(asha, "Asha");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatMessagesV2Activity.class)
                .putExtra("toUserId", ben[1]).putExtra("firstName", "Ben").putExtra("lastName", "K");
        ChatMessagesV2Activity chat = Robolectric.buildActivity(ChatMessagesV2Activity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ben K", ((TextView) chat.findViewById(R.id.txtTitle)).getText().toString());
        assertTrue(shows(chat.getWindow().getDecorView(), "Send"));
        ((EditText) chat.findViewById(R.id.message)).setText("Pick you at 8");
        chat.findViewById(R.id.btn_send).performClick();
        TestBackend.await(() -> messagesFrom(asha, ben).size() > 0);
        JsonArray seenByBen = messagesFrom(asha, ben);
        assertEquals("Pick you at 8", seenByBen.get(0).getAsJsonObject().get("message").getAsString());

        // Ben's legacy recent chats list it; its row opens the conversation with Asha.
        TestBackend.useSession(ben, "Ben");
        RecentChatV2Activity recent = Robolectric.buildActivity(RecentChatV2Activity.class).setup().get();
        assertTrue(awaitShown(recent, "Pick you at 8"));
        assertTrue(shows(recent.getWindow().getDecorView(), "Asha Rao"));
        assertTrue(texts(recent.getWindow().getDecorView()).stream().anyMatch(t -> t.matches(TIME)));
        recent.onItemClick(null, 0);
        Intent opened = shadowOf(recent).getNextStartedActivity();
        assertEquals(ChatMessagesV2Activity.class.getName(), opened.getComponent().getClassName());
        assertEquals(asha[1], opened.getStringExtra("toUserId"));
        // On Ben's own phone nothing of Asha's is stored: the conversation comes from the fetch.
        io.realm.Realm.getDefaultInstance().executeTransaction(r -> r.where(unnamed.ChatMessage.class).findAll().deleteAllFromRealm());
        ChatMessagesV2Activity bensChat = Robolectric.buildActivity(ChatMessagesV2Activity.class, opened).setup().get();
        assertTrue(awaitShown(bensChat, "Pick you at 8"));
    }

    /** The first open of a conversation longer than a fetch page (30) shows its newest message. */
    @Test
    public void legacyChatScreenFetchesALongConversationWhole() throws Exception {
        String[] asha = TestBackend.signIn("9800000031");
        String[] ben = TestBackend.signIn("9800000032");
        for (int i = 1; i <= 31; i++) {
            TestBackend.call("POST", "api/v2/chat-messages/send", asha[0],
                    "{\"toUserId\":\"" + ben[1] + "\",\"message\":\"Message " + i + "\"}");
            Thread.sleep(2);
        }
        TestBackend.useSession(ben, "Ben");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatMessagesV2Activity.class)
                .putExtra("toUserId", asha[1]).putExtra("firstName", "Asha").putExtra("lastName", "Rao");
        assertTrue(awaitShown(Robolectric.buildActivity(ChatMessagesV2Activity.class, intent).setup().get(), "Message 31"));
    }

    private static boolean shows(View view, String text) {
        return find(view, text) != null;
    }

    /** The text view showing the text, or null. */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
