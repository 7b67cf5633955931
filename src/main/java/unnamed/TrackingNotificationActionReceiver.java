/*
 * Acts on taps from ride-tracking notifications, with handleIntent as the entry point.
 * ACTION_START_RIDE records the tap in TripPrefs and starts the ride through the RideDomainModel.
 * Every other action goes to handleAction, which dispatches to chat, home-screen, end-ride,
 * payment-data and pickup-done handlers. Most handlers read trip data from a JSON string extra
 * parsed by Gson into a Map, and several cancel the originating push notification. For pickup-done
 * the driver's image is fetched through PicassoLoader, and profileImageTag gates the callback that
 * sets it as the large icon of the pending ongoing notification.
 */
package unnamed;

import dagger.hilt.android.EntryPointAccessors;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import co.soldario.R;
import co.soldario.home.HomeActivity;
import co.soldario.userchat.view.ui.ChatActivity;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@Instrumented
public class TrackingNotificationActionReceiver
		implements PicassoLoader.BitmapCallback {

	/**
	 * Empty until loadProfilePicture sets it; until then onBitmapLoaded2 ignores every bitmap.
	 */
	private String profileImageTag = "";

	final private Context context;
	final private Intent intent;
	final private RideDomainModel rideManager;

	public TrackingNotificationActionReceiver(Context context, Intent intent) {
		this.context = context;
		this.intent = intent;
		// Obtained through a Hilt entry point on the application rather than by injection into
		// this class.
		rideManager = EntryPointAccessors.fromApplication(context, RideApi.class).getDomainModel();
	}

	/**
	 * Clears one TripPrefs click flag chosen by origin and user type. USER_TRIP_TRACKING clears
	 * end-ride for a DRIVER and pickup-done otherwise. USER_TRIP_TRACKING_REMINDER clears
	 * start-ride for a DRIVER and stop-tracking otherwise. Any other origin changes nothing;
	 * userType must be non-null.
	 */
	private void updateTripTracking(Map<String, Object> tripInfo,
	                                String userType) {

		if (tripInfo != null) {
			String origin = (String) tripInfo.get("origin");

			if (origin != null) {

				if (origin.equals("USER_TRIP_TRACKING")) {
					if (userType.equalsIgnoreCase("DRIVER")) {
						TripPrefs.setEndRideClicked(false);
					} else {
						TripPrefs.setPickupDoneClicked(false);
					}
				} else if (origin.equals("USER_TRIP_TRACKING_REMINDER")) {
					if (userType.equalsIgnoreCase("DRIVER")) {
						TripPrefs.setStartRideClicked(false);
					} else {
						TripPrefs.setStopTrackingClicked(false);
					}
				}

			}
		}

	}

	/**
	 * A notification id of 0 counts as absent, and the cancel happens only when origin is
	 * PUSH_NOTIFICATION in any letter case.
	 */
	private void cancelPushNotification(Bundle extras, String origin) {
		if (extras != null) {
			int notificationId = extras.getInt("notificationId", 0);

			if (notificationId != 0) {
				if (origin != null &&
						!TextUtils.isEmpty(origin)
						&& origin.equalsIgnoreCase("PUSH_NOTIFICATION")) {
					NotificationHelper.cancel(context, notificationId);
				}
			}

		}
	}

	private void cancelFromExtras(Intent intent) {
		Bundle extras = intent.getExtras();
		if (extras != null) {
			// Defaulting origin to an empty string means no cancel when the extra is missing.
			String origin = extras.getString("origin", "");
			cancelPushNotification(extras, origin);
		}
	}


	private void handleAction(Intent intent) {

		if (intent != null) {
			String action = intent.getAction();

			// A switch on a null String throws NullPointerException, so a missing action is mapped
			// to the empty string and reaches the default branch.
			if (action == null) {
				action = "";
			}

			switch (action) {
				case "ACTION_CHAT":
					handleButtonIntent(intent);
					break;

				case "ACTION_NOTIFICATION_CHAT":
					handleChatNotification(intent);
					break;

				case "ACTION_END_RIDE":

					// The end-ride tap is recorded before the home screen opens for that trip.
					TripPrefs.setEndRideClicked(true);
					handleEndRide(intent);
					break;
				// No break here: ACTION_OPEN_APP falls through and is handled exactly like
				// ACTION_VIEW_RIDE.
				case "ACTION_OPEN_APP":

				case "ACTION_VIEW_RIDE":
					openHomeActivity(intent);

					break;

				case "ACTION_OPEN_ON_RIDE_CARD":
					openHomeActivity(intent);

					break;

				// Both stop-tracking and pickup-done record their tap and then pass the button
				// data on through handlePaymentData.
				case "ACTION_STOP_TRACKING":
					TripPrefs.setStopTrackingClicked(true);
					handlePaymentData(intent);

					break;

				case "ACTION_PICKUP_DONE_UPDATE":
					handlePickupDone(intent);

					break;

				case "ACTION_PICKUP_DONE":
					TripPrefs.setPickupDoneClicked(true);
					handlePaymentData(intent);

					break;

				default:
					Logger3.debug("Action", intent.getAction());

			}
		}
	}

	private void handleButtonIntent(Intent intent) {
		String jsonString = intent.getStringExtra("buttonIntentData");

		// A missing or empty JSON extra leaves tripInfo null, and userType then stays empty.
		Map<String, Object> tripInfo = GsonInstrumentation.fromJson(new Gson(), jsonString, Map.class);
		String userType = "";

		if (tripInfo != null && tripInfo.containsKey("userType")) {
			userType = (String) tripInfo.get("userType");
		}

		// Driver taps open a plain chat screen; others open a chat filled with the driver's
		// details from tripInfo. The push notification is cancelled whether or not a user type was
		// found.
		if (!TextUtils.isEmpty(userType)) {

			updateTripTracking(tripInfo, userType);

			if (userType.equalsIgnoreCase("DRIVER")) {
				openDriverChat();
			} else {
				openChatFromMap(tripInfo);
			}
		}

		cancelFromExtras(intent);
	}

	private void handleChatNotification(Intent intent) {
		String intentData = intent.getStringExtra("toUserId");
		String imageUrl = intent.getStringExtra("imageUrl");
		String firstName = intent.getStringExtra("firstName");
		String lastName = intent.getStringExtra("lastName");


		String origin = intent.getStringExtra("origin");
		Bundle extras = intent.getExtras();
		cancelPushNotification(extras, origin);
		// Extras are copied into the chat intent after the named fields, so any same-named key in
		// them replaces the value set there.
		startChatActivity(intentData, firstName, lastName, imageUrl, origin, extras);

	}

	private void handleEndRide(Intent intent) {
		String tripId = getUserTripId(intent);
		openHomeWithTrip(tripId);
	}

	/**
	 * Any failure while building or starting the activity is caught and printed. notificationData
	 * defaults to an empty string when the key is absent, but is left out if the stored value is
	 * null. FLAG_ACTIVITY_NEW_TASK is needed because this context may not be an Activity.
	 */
	private void openHomeActivity(Intent intent) {
		try {
			Intent viewIntent = new Intent(context, HomeActivity.class);

			cancelFromExtras(intent);
			String notificationData = "";
			Bundle extras = intent.getExtras();
			if (extras != null) {
				if (extras.containsKey("notificationData")) {
					notificationData = extras.getString("notificationData");
				}
			}
			if (notificationData != null) {
				viewIntent.putExtra("notificationData", notificationData);
			}
			viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(viewIntent);
		} catch (Exception e) {
			e.printStackTrace(System.err);


		}
	}

	private void doNothing() {
	}

	/**
	 * Returns an empty string when the extra, its JSON or the userTripId key is missing; the value
	 * must be a JSON string for the cast to hold.
	 */
	private String getUserTripId(Intent intent) {
		String buttonIntentData = intent.getStringExtra("buttonIntentData");

		Map<String, Object> tripInfo = GsonInstrumentation.fromJson(new Gson(), buttonIntentData, Map.class);

		if (tripInfo != null && tripInfo.containsKey("userTripId")) {
			return (String) tripInfo.get("userTripId");
		}

		return "";
	}

	/**
	 * A null map gives an empty string rather than JSON.
	 */
	private static String mapToJson(Map<String, Object> mapData) {
		if (mapData != null) {
			return GsonInstrumentation.toJson(new Gson(), mapData);
		}
		return "";
	}

	/**
	 * For a trip id of 42 the home screen gets notificationData {"tripId":"42"}; an empty id is
	 * still sent.
	 */
	private void openHomeWithTrip(String tripId) {
		Map<String, Object> notificationData = new HashMap<>();
		notificationData.put("tripId", tripId);

		Intent homeIntent = new Intent(context, HomeActivity.class);
		homeIntent.putExtra("notificationData", mapToJson(notificationData));
		homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(homeIntent);
	}

	private void openDriverChat() {
		openChatActivity();
	}

	/**
	 * Missing details fall back to empty strings, and origin is CHAT_TRACKING only when tripInfo
	 * is non-null; no extra bundle is passed.
	 */
	private void openChatFromMap(Map<String, Object> tripInfo) {

		String toUserId = "";
		String firstName = "";
		String lastName = "";
		String imageUrl = "";
		String origin = "";

		if (tripInfo != null) {
			Map<String, Object> driverDetails = null;

			if (tripInfo.containsKey("driverDetails")) {
				driverDetails = (Map<String, Object>) tripInfo.get("driverDetails");
			}

			if (driverDetails != null) {

				if (driverDetails.containsKey("userId")) {
					toUserId = (String) driverDetails.get("userId");
				}

				if (driverDetails.containsKey("imageUrl")) {
					imageUrl = (String) driverDetails.get("imageUrl");
				}

				if (driverDetails.containsKey("firstName")) {
					firstName = (String) driverDetails.get("firstName");
				}

				if (driverDetails.containsKey("lastName")) {
					lastName = (String) driverDetails.get("lastName");
				}
			}

			origin = "CHAT_TRACKING";
		}
		startChatActivity(toUserId, firstName, lastName, imageUrl, origin, null);
	}

	private void openChatActivity() {
		Intent i = new Intent(context, ChatActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(i);
	}

	/**
	 * Explicit extras are set first so a non-null bundle can override them.
	 */
	private void startChatActivity(String toUserId, String firstName, String lastName,
	                               String imageUrl, String origin, Bundle extras) {
		Intent i = new Intent(context, ChatActivity.class);
		i.putExtra("toUserId", toUserId);
		i.putExtra("imageUrl", imageUrl);
		i.putExtra("firstName", firstName);
		i.putExtra("lastName", lastName);
		i.putExtra("origin", origin);

		if (extras != null) {
			i.putExtras(extras);
		}

		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(i);
	}


	/**
	 * A null builder shows nothing. Posting always uses id 50, so each call replaces the previous
	 * notification with that id instead of adding one.
	 */
	private void showNotification(NotificationCompat.Builder builder) {
		if (builder != null) {

			// Channel for Android 8.0 and above
			NotificationChannel channel = NotificationHelper2.createNotificationChannel();
			if (channel != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				NotificationManager notificationManager =
						(NotificationManager) context
								.getSystemService(Context.NOTIFICATION_SERVICE);
				notificationManager.createNotificationChannel(channel);
				builder.setChannelId(channel.getId());
			}

			Notification notification = builder.getNotification();
			// Don't allow to clear this notification
			notification.flags |= NotificationCompat.FLAG_ONGOING_EVENT | NotificationCompat.FLAG_NO_CLEAR;
			NotificationManagerCompat.from(context).notify(50, notification);
		}
	}

	// shows the ride-start notification when a pending builder exists
	private void showRideNotification(Intent intent) {
		// The cached builder only gates this step; the notification shown is a fresh one from
		// buildRideNotification.
		if (PendingNotificationCache.getBuilder() != null) {
			NotificationCompat.Builder builder = buildRideNotification(intent);
			showNotification(builder);
		}
	}

	/**
	 * The home intent carries all extras of the tapped intent, so opening the notification brings
	 * the same data; setProgress(0, 0, true) shows an indeterminate bar while the ride starts.
	 */
	private NotificationCompat.Builder buildRideNotification(Intent intent) {
		Intent viewIntent = new Intent(context, HomeActivity.class);
		if (intent != null && intent.getExtras() != null) {
			viewIntent.putExtras(intent.getExtras());
		}
		PendingIntent pendingIntent = NotificationHelper.buildPendingIntent(context, viewIntent);

		NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "General")
				.setContentTitle("Starting your ride ")
				.setContentIntent(pendingIntent)
				.setProgress(0, 0, true)
				.setDefaults(Notification.DEFAULT_VIBRATE)
				.setSmallIcon(R.drawable.push_icon_soldario_line)
				.setPriority(Notification.PRIORITY_HIGH)
				.setColor(Color.parseColor("#da3c3a"));
		builder.setCategory(Notification.CATEGORY_SERVICE);
		return builder;
	}

	/**
	 * Without a network only a toast appears; no notification is shown and no start request is
	 * made. The callbacks only log, and any exception they receive is ignored.
	 */
	private void startRide(Intent intent) {

		String BookingId = getUserTripId(intent);

		if (NetworkUtils.isNetworkAvailable(context)) {
			showRideNotification(intent);
			rideManager.startRide(null, BookingId, new RideCallback() {
				@Override
				public void onRideStarted(RideMatch rideMatch, Exception exc) {
					Logger3.info("TrackingNotification", "onRideStarted");
				}

				@Override
				public void onRideCompleted(RideMatch rideMatch, Exception exc) {
					Logger3.info("TrackingNotification", "onRideCompleted");
				}

				@Override
				public void onPaymentPendingReceived(String userTripId,
				                                     ArrayList<Object> cashTransactions,
				                                     boolean pendingPayments, Exception exc) {
					Logger3.info("TrackingNotification", "onPaymentPendingReceived");
				}
			});
		} else {
			Toast.makeText(context, "Please check internet connection !!", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Runs only when buttonIntentData exists. Its JSON is copied onto the same intent as
	 * notificationData, turned into a RouteTrack by RideTrackingAdapter and logged.
	 */
	private void handlePaymentData(Intent intent) {

		if (intent.hasExtra("buttonIntentData")) {

			String notificationData = intent.getStringExtra("buttonIntentData");

			if (notificationData != null) {

				intent.putExtra("notificationData", notificationData);
			}
			RideTrackingAdapter adapter = new RideTrackingAdapter();
			RouteTrack routeTrack = adapter.buildTripInfoFromJson(notificationData);

			if (context != null) {
				DebugLog.log(context, routeTrack);
			}
		}

	}

	/**
	 * The tag is set before loading so onBitmapLoaded2 accepts the result. A null or empty URL
	 * does nothing, and loader exceptions are logged.
	 */
	private void loadProfilePicture(String imageUrl) {
		try {

			if (imageUrl != null && !TextUtils.isEmpty(imageUrl)) {

				profileImageTag = "notificationprofilepic";
				PicassoLoader.getInstance().loadImage(imageUrl,
						this);
				PicassoLoader.getInstance().loadImage(imageUrl,
						this);

			}

		} catch (Exception e) {
			Logger3.error("TrackingNotificationActionReceiver", e);
		}
	}

	/**
	 * The builder stays null unless a cached builder and a bitmap both exist; in that case the
	 * cached builder itself gets the large icon. showNotification ignores null.
	 */
	private void showAvatarNotification(Bitmap largImage) {
		NotificationCompat.Builder builder = null;
		if (PendingNotificationCache.getBuilder() != null) {

			if (largImage != null) {
				builder = PendingNotificationCache.getBuilder();
				builder.setLargeIcon(largImage);
			}
		}

		showNotification(builder);
	}

	/**
	 * Reads the intentData extra, not buttonIntentData; a missing driver or image leaves the URL
	 * empty, so no image is loaded.
	 */
	private void handlePickupDone(Intent intent) {
		String notificationData = "";
		if (intent.hasExtra("intentData")) {
			notificationData = intent.getStringExtra("intentData");
		}
		Map<String, Object> intentInfo = GsonInstrumentation.fromJson(new Gson(), notificationData, Map.class);
		Map<String, Object> driverDetails = null;

		if (intentInfo != null && intentInfo.containsKey("driverDetails"))
			driverDetails = (Map<String, Object>) intentInfo.get("driverDetails");

		String imageUrl = "";

		if (driverDetails != null && driverDetails.containsKey("imageUrl"))
			imageUrl = (String) driverDetails.get("imageUrl");


		loadProfilePicture(imageUrl);

	}

	/**
	 * The bitmap is cropped to a circle before it becomes the large icon.
	 */
	@Override
	public void onBitmapLoaded2(Bitmap bitmap) {
		if (profileImageTag.equals("notificationprofilepic")) {
			if (bitmap != null) {
				bitmap = StaticUtils.toCircleBitmap(bitmap);
				showAvatarNotification(bitmap);
			}
		}
	}

	/**
	 * A failed load is ignored, leaving the notification unchanged.
	 */
	@Override
	public void onBitmapFailed2(Bitmap bitmap) {

	}

	public void handleIntent() {
		if (intent != null &&
				intent.getAction() != null) {

			// Matched ignoring case, unlike the case-sensitive switch in handleAction.
			if (intent.getAction().equalsIgnoreCase("ACTION_START_RIDE")) {
				TripPrefs.setStartRideClicked(true);
				Logger3.debug("TrackingNotificationActionReceiver", "start ride button clicked");
				startRide(intent);
			} else {
				doNothing();
				handleAction(intent);
			}
		}
	}
}
