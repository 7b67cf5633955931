package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import co.soldario.userchat.view.ui.ChatActivity;

/**
 * Deep-link handler of USER_CHAT: opens the chat with the user the link or chat notification
 * names, or the recent chat list when it names none.
 */
public class UserChatScreen extends BaseActivityAction {

    @Override
    public void open(Activity activity, String extra) {
        Intent intent = new Intent(activity, ChatActivity.class);
        if (extra != null && extra.trim().startsWith("{")) {
            // A chat notification: the other user is its sender.
            try {
                JSONObject data = new JSONObject(extra);
                // The push's chat fields (as the recent chats store them) under the names ChatActivity reads.
                for (String key : new String[] {"fromUserId", "recentChatId", "firstName", "lastName", "imageUrl"}) {
                    String value = data.optString(key, null);
                    if (value != null) {
                        intent.putExtra(key, value);
                    }
                }
            } catch (JSONException e) {
                Logger3.logException("UserChatScreen", e);
            }
        } else if (extra != null && extra.contains("?")) {
            // A link such as soldario://USER_CHAT?toUserId=...
            String toUserId = Uri.parse(extra).getQueryParameter("toUserId");
            if (toUserId != null) {
                intent.putExtra("toUserId", toUserId);
            }
        }
        activity.startActivity(intent);
    }
}
