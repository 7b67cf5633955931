package co.soldario.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.Logger3;
import unnamed.PendingChatSender;

/**
 * Receives connectivity changes; the app-wide instance logs them, tells the open screens
 * (localInternetConnected / localInternetDisconnected, BaseAppCompatActivity) and, once connected,
 * sends the chat messages kept unsent (PendingChatSender); screens subclass it to react to a reconnect.
 */
public class NetworkConnectivityReceiver extends BroadcastReceiver {

    @Override
    @SuppressWarnings("deprecation")
    public void onReceive(Context context, Intent intent) {
        NetworkInfo info = intent.getExtras() == null ? null : (NetworkInfo) intent.getExtras().get("networkInfo");
        Logger3.info("NetworkConnectivityReceiver", "Network state: " + (info == null ? "unknown" : info.getState()));
        boolean connected = info != null && info.getState() == NetworkInfo.State.CONNECTED;
        LocalBroadcastManager.getInstance(context).sendBroadcast(
                new Intent(connected ? "localInternetConnected" : "localInternetDisconnected"));
        if (connected) {
            PendingChatSender.getInstance().sendPendingChats();
        }
    }
}
