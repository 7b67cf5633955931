/*
 * Handles push messages and token refreshes from Firebase Cloud Messaging. Each incoming message
 * is logged first: both priorities, the notification payload as JSON, and the data map. It is then
 * turned by NotificationModelAdapter into a NotificationBuilder and shown by
 * NotificationDisplayer. A null builder is logged instead of shown. A refreshed token is passed to
 * FcmTokenHandler to be sent.
 */
package co.soldario.notification.receiver;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import unnamed.FcmTokenHandler;
import unnamed.NotificationBuilder;
import unnamed.Logger3;
import unnamed.NotificationDisplayer;
import unnamed.NotificationModelAdapter;
import unnamed.StaticUtils;

@Instrumented
public class NotificationReceiver extends FirebaseMessagingService {

	private void showNotification(RemoteMessage remoteMessage) {

		NotificationModelAdapter notificationModelAdapter = new NotificationModelAdapter();
		NotificationBuilder notificationBuilder = notificationModelAdapter.createNotification(remoteMessage);
		// Null means the adapter found nothing it could build from this message.
		if (notificationBuilder != null) {
			NotificationDisplayer notifier = new NotificationDisplayer();
			notifier.show(this, notificationBuilder);
		} else {
			Logger3.info("NotificationReceiver", "NotificationModel null");
		}

	}

	private void logMessage(RemoteMessage remoteMessage) {

		// Any exception while logging is caught here, so onMessageReceived still goes on to
		// showNotification.
		try {

			Logger3.info("NotificationReceiver", "Notification Original Priority : " + remoteMessage.getOriginalPriority() + " Priority : " + remoteMessage.getPriority());
			RemoteMessage.Notification nativeNotification = remoteMessage.getNotification();
			if (nativeNotification != null) {
				Logger3.info("NotificationReceiver", "RemoteMessage Notification Object : " + GsonInstrumentation.toJson(new Gson(), nativeNotification));
			}
			Logger3.info("NotificationReceiver", "RemoteMessage Data : " + StaticUtils.toJson(remoteMessage.getData()));

		} catch (Exception e) {
			Logger3.logException("NotificationReceiver", e);
		}
	}

	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {

		// Logging comes first so the raw payload is recorded even if building or showing the
		// notification throws.
		logMessage(remoteMessage);
		showNotification(remoteMessage);
	}

	@Override
	public void onNewToken(String token) {
		super.onNewToken(token);
		// A new handler is created for each token. The second argument labels this class as the
		// source of the token.
		FcmTokenHandler gcmRegistrationManager = new FcmTokenHandler();
		gcmRegistrationManager.sendToken(token, "NotificationReceiver");
	}
}
