package unnamed;

import android.content.Intent;

import co.soldario.application.MainApplication;

import com.google.gson.Gson;

import java.util.Map;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Tells the open chat screens of a received chat message: a local "localPendingChat" broadcast
 * whose notificationData extra is the message as JSON (the screens read its recentChatId).
 */
public class MessageNotifier {

    public void send(Map<String, Object> message) {
        Intent intent = new Intent("localPendingChat");
        intent.putExtra("notificationData", new Gson().toJson(message));
        LocalBroadcastManager.getInstance(MainApplication.getAppContext()).sendBroadcast(intent);
    }
}
