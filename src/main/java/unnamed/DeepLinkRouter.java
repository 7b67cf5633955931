package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import co.soldario.home.HomeActivity;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;

import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class routes a deeplink received to specific screens for handling.
 */
@Instrumented
public class DeepLinkRouter {

	/**
	 * Handlers are created lazily and cached for the life of the process; those made for a screen
	 * key, host or URL are made anew for each request, so they always open what it names.
	 */
	private static GenericScreen genericHandler;
	private static WebUrlScreen webUrlHandler;
	private static ReviewScreen reviewHandler;
	private static EditProfileScreen editProfileHandler;
	private static WorkEmailVerificationScreen workEmailHandler;
	private static WorkEmailCodeScreen workEmailCodeHandler;
	private static ReferFriendScreen referFriendHandler;
	private static MyProfileScreen myProfileHandler;
	private static CarDetailsOpener carDetailsHandler;
	private static MyRidesScreen myRidesHandler;
	private static RideSettingScreen rideSettingHandler;
	private static UserAchievementActivityOpener carpoolReportHandler;
	private static TransactionScreen transactionHandler;
	private static PostRideScreen postRideHandler;
	private static GooseReportScreen gooseReportHandler;
	private static RideEtiquetteScreen rideEtiquetteHandler;
	private static RideSafetyNavigator rideSafetyHandler;
	private static InAppSubscriptionLauncher subscriptionHandler;
	private static MessageNavigationHandler notificationHandler;
	private static ReferralScreen referralHandler;
	private static SkillScreen skillHandler;
	private static UserChatScreen userChatHandler;
	private static SpecialOffersScreen specialOffersHandler;
	private static PayoutDetailsScreen payoutDetailsHandler;

	private static SmartPostVehicleScreen smartPostVehicleHandler;

	/**
	 * Query parameter names written by buildDeepLink; tripIdList and userIdList also name the
	 * arrays it reads from the JSON data.
	 */
	private static final String trip_list = "tripList";
	/**
	 * Query key for the screen name in buildDeepLink; inside getHandler the parameter of the same
	 * name hides it, so the switch there reads the argument, not this constant.
	 */
	private static final String screen = "screen";
	private static final String trip_id_list = "tripIdList";
	private static final String user_id_list = "userIdList";
	private static final String notification_data = "notificationData";

	/**
	 * This function is responsible for returning the handler required to process the
	 * specific deep link
	 *
	 * @param screen the screen key
	 * @return the handler required to process the deep link
	 */
	public static BaseActivityAction getHandler(String screen) {
		// The switch throws NullPointerException on a null key. Keys must be upper case to match:
		// "MY_PROFILE" is found, while "my_profile" falls to the default branch and gets a generic
		// handler.
		switch (screen) {
			case "MYRIDES":
			case "COMPLETED_RIDES":
			case "MYRIDES_OTHER":
				// Built on every call so the page always matches the requested key.
				myRidesHandler = new MyRidesScreen(screen);
				return myRidesHandler;
			case "NOTIFICATION_UPDATES":
			case "MESSAGES_REQUEST":
			case "MESSAGES_NOTIFICATION":
				// Cached handlers are shared with handleDeepLink, which creates them under the
				// same null check.
				if (notificationHandler == null) {
					notificationHandler = new MessageNavigationHandler();
				}
				return notificationHandler;
			case "REFER_FRIEND":
				if (referFriendHandler == null) {
					referFriendHandler = new ReferFriendScreen();
				}
				return referFriendHandler;
			case "REVIEW":
				if (reviewHandler == null) {
					reviewHandler = new ReviewScreen();
				}
				return reviewHandler;
			case "EDIT_PROFILE":
				if (editProfileHandler == null) {
					editProfileHandler = new EditProfileScreen();
				}
				return editProfileHandler;
			case "WORK_EMAIL_VERIFICATION":
				if (workEmailHandler == null) {
					workEmailHandler = new WorkEmailVerificationScreen();
				}
				return workEmailHandler;
			case "WORK_EMAIL_VERIFICATION_CODE":
				if (workEmailCodeHandler == null) {
					workEmailCodeHandler = new WorkEmailCodeScreen();
				}
				return workEmailCodeHandler;
			case "MY_PROFILE":
				if (myProfileHandler == null) {
					myProfileHandler = new MyProfileScreen();
				}
				return myProfileHandler;
			case "GOOSE_REPORT":
				if (gooseReportHandler == null) {
					gooseReportHandler = new GooseReportScreen();
				}
				return gooseReportHandler;
			case "RIDE_ETIQUETTE":
				if (rideEtiquetteHandler == null) {
					rideEtiquetteHandler = new RideEtiquetteScreen();
				}
				return rideEtiquetteHandler;
			case "RIDE_SAFETY":
				if (rideSafetyHandler == null) {
					rideSafetyHandler = new RideSafetyNavigator();
				}
				return rideSafetyHandler;
			case "RIDE_SETTING":
				if (rideSettingHandler == null) {
					rideSettingHandler = new RideSettingScreen();
				}
				return rideSettingHandler;
			case "CAR_DETAILS":
				if (carDetailsHandler == null) {
					carDetailsHandler = new CarDetailsOpener();
				}
				return carDetailsHandler;
			case "CARPOOL_REPORT":
				if (carpoolReportHandler == null) {
					carpoolReportHandler = new UserAchievementActivityOpener();
				}
				return carpoolReportHandler;
			case "SUBSCRIPTION":
				if (subscriptionHandler == null) {
					subscriptionHandler = new InAppSubscriptionLauncher();
				}
				return subscriptionHandler;
			case "SREFERRAL":
				if (referralHandler == null) {
					referralHandler = new ReferralScreen();
				}
				return referralHandler;
			case "SPECIAL_COMPANY_OFFERS":
				if (specialOffersHandler == null) {
					specialOffersHandler = new SpecialOffersScreen();
				}
				return specialOffersHandler;
			case "WALLET":
			case "TRANSACTION_ACCOUNT":
				// WALLET is an alias here: both keys build a TransactionScreen for
				// "TRANSACTION_ACCOUNT". The shared field is overwritten on each call, as
				// handleDeepLink also does.
				transactionHandler = new TransactionScreen("TRANSACTION_ACCOUNT");
				return transactionHandler;
			case "TRANSACTION_HISTORY":
				transactionHandler = new TransactionScreen("TRANSACTION_HISTORY");
				return transactionHandler;
			case "POST_RIDE":
				if (postRideHandler == null) {
					// Created only on the first request and reused afterwards; the key passed is
					// always "POST_RIDE", since only that case reaches this line.
					postRideHandler = new PostRideScreen(screen);
				}
				return postRideHandler;
			case "INTEREST":
				// Built on every call so the interests flag always matches the request.
				skillHandler = new SkillScreen(true);
				return skillHandler;
			case "SKILL":
				// Shares skillHandler with INTEREST but passes false.
				skillHandler = new SkillScreen(false);
				return skillHandler;
			case "USER_CHAT":
				if (userChatHandler == null) {
					userChatHandler = new UserChatScreen();
				}
				return userChatHandler;
			case "PAYOUT_DETAILS":
				if (payoutDetailsHandler == null) {
					payoutDetailsHandler = new PayoutDetailsScreen();
				}
				return payoutDetailsHandler;
			case "SMART_POST_VEHICLE":
				if (smartPostVehicleHandler == null) {
					smartPostVehicleHandler = new SmartPostVehicleScreen();
				}
				return smartPostVehicleHandler;

			default:
				// Any key starting with "http" goes to a web handler built for that URL.
				if (screen.startsWith("http")) {
					// startsWith is case-sensitive, so a key beginning "HTTP" goes to the generic
					// handler, while "https..." matches because it begins with "http".
					webUrlHandler = new WebUrlScreen(screen);
					return webUrlHandler;
				} else {
					// Unknown keys fall back to a generic handler built for that key.
					genericHandler = new GenericScreen(screen);
					return genericHandler;
				}
		}
	}

	/**
	 * This function appends the deeplink with the parameters required to load the appropriate screen
	 *
	 * @param screenName name of the screen to load
	 * @param data       data appended to the deeplink, helpful to load the screen with data
	 * @return the appropriate deeplink
	 */
	public static String buildDeepLink(String screenName, String data) {

		String deeplinkUrl = "soldario://" + screenName.toLowerCase();

		if (data == null) {
			return deeplinkUrl;
		}

		switch (screenName) {
			case "HOME":
				try {
					// data is appended exactly as given, without URL encoding.
					deeplinkUrl = deeplinkUrl + "?notificationData=" + data;
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case "RECOMMENDATION":
			case "GROUP_MATCH":
				try {
					JSONArray tripIdList = null;
					// A parse failure is caught below and leaves deeplinkUrl bare, because it is
					// reassigned only after the whole list is built.
					JSONObject reader = new JSONObject(data);
					if (reader.has("tripIdList")) {
						tripIdList = reader.getJSONArray(trip_id_list);
						Logger3.log("tripIDList", JSONArrayInstrumentation.toString(tripIdList));
					}

					// If the tripIdList key is absent, no query is added.
					if (tripIdList != null) {
						StringBuilder tripIdListString = new StringBuilder();
						for (int i = 0; i < tripIdList.length(); i++) {
							String tripId = tripIdList.getString(i);
							if (i != tripIdList.length() - 1) {
								tripId += ",";
							}
							tripIdListString.append(tripId);
						}
						deeplinkUrl = deeplinkUrl + "?" + trip_list + "=" + tripIdListString + "&" + screen + "=" + screenName;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case "USER_LIST":

				try {
					JSONArray userIdList = null;
					JSONObject reader = new JSONObject(data);
					if (reader.has("userIdList")) {
						userIdList = reader.getJSONArray(user_id_list);
						Logger3.log("userIdList", JSONArrayInstrumentation.toString(userIdList));
					}

					if (userIdList != null) {
						StringBuilder userIdListString = new StringBuilder();
						for (int i = 0; i < userIdList.length(); i++) {
							String userId = userIdList.getString(i);
							if (i != userIdList.length() - 1) {
								userId += ",";
							}
							userIdListString.append(userId);
						}
						deeplinkUrl = deeplinkUrl + "?" + user_id_list + "=" + userIdListString + "&" + screen + "=" + screenName;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case "GEO_LOCATION":

				try {
					JSONObject reader = new JSONObject(data);
					deeplinkUrl = deeplinkUrl + "?" + notification_data + "={\"" + "latitude" + "\":" + reader.optDouble("latitude") + ",\"" + "longitude" + "\":" + reader.optDouble("longitude") + "}";
				} catch (JSONException e) {
					// Only JSONException is caught here; malformed data leaves the bare link.
					e.printStackTrace(System.err);
				}
				break;
			case "REFER_FRIEND":
				try {
					// Passed through unchanged under deepLinkData instead of notificationData.
					deeplinkUrl = deeplinkUrl + "?deepLinkData=" + data;
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case "CABPOOL_MATCHES":
				try {
					deeplinkUrl = deeplinkUrl + "?notificationData={\"" + "displayScreen" + "\":" + screenName + ",\"" + "transportMode" + "\":" + "\"cabpool" + "\"}";
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;

			case "TRIP_REQUEST":
			case "TRIP_REQUEST_RECOMMENDATION":
				try {
					JSONObject reader = new JSONObject(data);
					String userTripId = null;
					String matchedTripId = null;

					if (reader.has("userTripId")) {
						userTripId = reader.getString("userTripId");
					}
					if (reader.has("matchedUserTripId")) {
						matchedTripId = reader.getString("matchedUserTripId");
					}

					if (userTripId != null && matchedTripId != null) {
						deeplinkUrl = deeplinkUrl + "?userTripId=" + userTripId + "&matchedUserTripId=" + matchedTripId;
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
		}

		return deeplinkUrl;
	}

	public static Uri getDeepLinkUri(Activity activity) {

		Intent intent = activity.getIntent();
		Uri data = null;

		if (intent != null) {
			data = intent.getData();

			Map<String, Object> appConfig = AppConfigStore.getInstance().getConfigMap();
			// The current user is read whenever an intent exists, even one with no data, because
			// the landing check runs before the null check on data.
			UserProfile u = UserInformationHelper.getInstance().getCurrentUser();
			//If HomeActivity, change "near_by_rides" host to "home"
			if (LandingScreenResolver.getInstance().getLandingActivity(u.getStateAlias(), appConfig) == HomeActivity.class) {
				if (data != null) {

					String uiDeepLink = data.toString();
					uiDeepLink = uiDeepLink.replace("near_by_rides", "home");

					// Re-parsing makes the host that handleDeepLink later reads "home" instead of
					// "near_by_rides".
					data = Uri.parse(uiDeepLink);
				}
			}
		}

		return data;
	}

	/**
	 * This function passes the deeplink to the appropriate screen handler
	 *
	 * @param activity the activity which called this function
	 * @param data     deeplink data
	 */
	public static void handleDeepLink(Activity activity, Uri data) {

		// data must be non-null, since getHost is called on it directly.
		String host = data.getHost();

		if (host != null) {

			// Case-folding with Locale.ROOT lets "my_profile" and "MY_PROFILE" both match the
			// upper-case keys below on any device locale.
			host = host.toUpperCase(Locale.ROOT);

			// Map the host to a handler type
			int type = -1;

			// Hosts not listed leave type at -1 and reach the default generic handler. This list
			// is narrower than getHandler's: keys such as COMPLETED_RIDES, USER_CHAT,
			// PAYOUT_DETAILS, SKILL or SPECIAL_COMPANY_OFFERS are opened by GenericScreen here.
			switch (host) {
				case "NOTIFICATION_UPDATES":
				case "MESSAGES_REQUEST":
				case "MESSAGES_NOTIFICATION":
					type = 1;
					break;
				case "REVIEW":
					type = 3;
					break;
				case "EDIT_PROFILE":
					type = 2;
					break;
				case "WORK_EMAIL_VERIFICATION":
					type = 4;
					break;
				case "WORK_EMAIL_VERIFICATION_CODE":
					type = 5;
					break;
				case "REFER_FRIEND":
					type = 6;
					break;
				case "MY_PROFILE":
					type = 7;
					break;
				case "CAR_DETAILS":
					type = 8;
					break;
				case "RIDE_SETTING":
					type = 9;
					break;
				case "CARPOOL_REPORT":
					type = 10;
					break;
				case "TRANSACTION_HISTORY":
					type = 11;
					break;
				case "WALLET":
					type = 12;
					break;
				case "TRANSACTION_ACCOUNT":
					type = 13;
					break;
				case "POST_RIDE":
					type = 14;
					break;
				case "MYRIDES":
					type = 15;
					break;
				case "GOOSE_REPORT":
					type = 16;
					break;
				case "RIDE_ETIQUETTE":
					type = 17;
					break;
				case "RIDE_SAFETY":
					type = 18;
					break;
				case "SUBSCRIPTION":
					type = 19;
					break;
				case "NEAR_BY_RIDES":
					type = 20;
					break;
				case "HOME":
					type = 21;
					break;
			}

			// Each branch calls open with the activity and the full URI text, then finishes the
			// calling activity. Types 9, 10 and 14 to 19 skip the finish and leave it running.
			switch (type) {

				case 0:
				case 1:
					if (notificationHandler == null) {
						notificationHandler = new MessageNavigationHandler();
					}
					notificationHandler.open(activity, data.toString());
					activity.finish();
					break;
				case 2:
					if (editProfileHandler == null) {
						editProfileHandler = new EditProfileScreen();
					}
					editProfileHandler.open(activity, data.toString());
					activity.finish();
					break;
				case 3:
					if (reviewHandler == null) {
						reviewHandler = new ReviewScreen();
					}
					reviewHandler.open(activity, data.toString());
					activity.finish();
					break;
				case 4:
					if (workEmailHandler == null) {
						workEmailHandler = new WorkEmailVerificationScreen();
					}
					workEmailHandler.open(activity, data.toString());
					activity.finish();
					break;
				case 5:
					if (workEmailCodeHandler == null) {
						workEmailCodeHandler = new WorkEmailCodeScreen();
					}
					workEmailCodeHandler.open(activity, data.toString());
					activity.finish();
					break;
				case 6:
					if (referFriendHandler == null) {
						referFriendHandler = new ReferFriendScreen();
					}
					referFriendHandler.open(activity, data.toString());
					activity.finish();
					break;
				case 7:
					if (myProfileHandler == null) {
						myProfileHandler = new MyProfileScreen();
					}
					myProfileHandler.open(activity, data.toString());
					activity.finish();
					break;
				case 8:
					if (carDetailsHandler == null) {
						carDetailsHandler = new CarDetailsOpener();
					}
					carDetailsHandler.open(activity, data.toString());
					activity.finish();
					break;
				case 9:
					if (rideSettingHandler == null) {
						rideSettingHandler = new RideSettingScreen();
					}
					rideSettingHandler.open(activity, data.toString());
					break;
				case 10:
					if (carpoolReportHandler == null) {
						carpoolReportHandler = new UserAchievementActivityOpener();
					}
					carpoolReportHandler.open(activity, data.toString());
					break;
				case 11:
					// Built anew each time, replacing the shared field. WALLET (12) and
					// TRANSACTION_ACCOUNT (13) share the account variant below.
					transactionHandler = new TransactionScreen("TRANSACTION_HISTORY");
					transactionHandler.open(activity, data.toString());
					activity.finish();
					break;
				case 12:
				case 13:
					transactionHandler = new TransactionScreen("TRANSACTION_ACCOUNT");
					transactionHandler.open(activity, data.toString());
					activity.finish();
					break;
				case 14:
					if (postRideHandler == null) {
						// Built with the upper-cased host "POST_RIDE", and only if neither this
						// method nor getHandler has created it yet.
						postRideHandler = new PostRideScreen(host);
					}

					postRideHandler.open(activity, data.toString());
					break;
				case 15:
					// Unlike getHandler, which passes the key, this branch always builds the
					// handler with "Upcoming Rides", whatever the query holds.
					myRidesHandler = new MyRidesScreen("Upcoming Rides");

					myRidesHandler.open(activity, data.toString());
					break;
				case 16:
					if (gooseReportHandler == null) {
						gooseReportHandler = new GooseReportScreen();
					}

					gooseReportHandler.open(activity, data.toString());
					break;
				case 17:
					if (rideEtiquetteHandler == null) {
						rideEtiquetteHandler = new RideEtiquetteScreen();
					}

					// This handler and the ride safety one get null rather than the URI text, so
					// no query on these links reaches them.
					rideEtiquetteHandler.open(activity, null);
					break;
				case 18:
					if (rideSafetyHandler == null) {
						rideSafetyHandler = new RideSafetyNavigator();
					}

					rideSafetyHandler.open(activity, null);
					break;
				case 19:
					if (subscriptionHandler == null) {
						subscriptionHandler = new InAppSubscriptionLauncher();
					}
					subscriptionHandler.open(activity, data.toString());
					break;
				case 20:
					// "NEAR_BY_RIDES", "HOME" and unknown hosts each get a generic handler built
					// for their host.
					genericHandler = new GenericScreen(host);
					genericHandler.open(activity, data.toString());
					activity.finish();
					break;
				case 21:
					genericHandler = new GenericScreen(host);
					genericHandler.open(activity, data.toString());
					activity.finish();
					break;
				default:
					genericHandler = new GenericScreen(host);
					genericHandler.open(activity, data.toString());
					activity.finish();
					break;
			}

		} else {
			// A URI without a host, e.g. "soldario:" alone, only shows a toast and leaves the
			// activity open.
			Toast.makeText(activity, "Invalid URL", Toast.LENGTH_SHORT).show();
		}

	}
}
