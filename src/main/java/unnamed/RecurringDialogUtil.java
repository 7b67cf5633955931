/*
 * Decides whether to offer the user a dialog that turns their current ride into a recurring one
 * and, on confirmation, sends two ride-preference updates: the outbound leg first and the return
 * leg one second later. The ride field is the shared state: it is loaded from the current user's
 * stored preference in the two-argument constructor, or set by onRideLoaded, and buildRideMap
 * reads it for both requests. onRideLoaded shows the dialog only when enough recent rides exist
 * and the preference checker allows it. showIfEligible instead applies a day interval kept in
 * PreferenceStore. Every server reply goes through saveCallback, which toasts, logs and saves the
 * returned preference locally.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import co.soldario.R;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmList;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.apache.commons.lang3.time.DateUtils;
import org.json.JSONException;

public class RecurringDialogUtil {
    private final Activity activity;
    private final UserProfile user;
    /**
     * Not final because onRideLoaded replaces it; it stays null when the stored preference lookup
     * finds nothing.
     */
    private RideRoute ride;
    private final RideDialogConfig dialogConfig;
    /**
     * Only the screen-name constructor sets this, so with the other constructor dismiss tracking
     * is skipped and isPreferenceAllowed returns false.
     */
    private RidePreferenceChecker preferenceChecker;

    /**
     * The OK button starts the two update requests; any button, OK included, records a dismissal
     * with the checker, and the dialog is closed in every case.
     */
    private final ConfirmDialog.ConfirmListener dialogListener = new ConfirmDialog.ConfirmListener() {
        @Override
        public void onButtonClick(int id, ConfirmDialog dialog) {
            if (id == R.id.dialog_ok_btn) {
                RecurringDialogUtil.this.sendRecurringRequest();
            }
            if (RecurringDialogUtil.this.preferenceChecker != null) {
                RecurringDialogUtil.this.preferenceChecker.markDismissed();
            }
            dialog.dismiss();
        }
    };

    /**
     * Shared by both legs' requests, so a successful reply for each leg toasts, logs and saves on
     * its own, which means twice per confirmation.
     */
    private final ApiCalls.ResponseCallback<JsonObject> saveCallback = new ApiCalls.ResponseCallback<JsonObject>() {
        @Override
        public void onResponse(JsonObject response) throws JSONException {
            if (response != null) {
                try {
                    // Gson turns JSON numbers into Double when the target is Map<String, Object>,
                    // which is why status is read as a Number and compared through intValue.
                    final Type type = new TypeToken<Map<String, Object>>() {}.getType();
                    final Map<String, Object> map = new Gson().fromJson(response.toString(), type);
                    if (map != null) {
                        final Number status = (Number) map.get("status");
                        // A status other than 1, or a missing result, ends handling silently; only
                        // a null parse or an exception shows the error toast.
                        if (status != null && status.intValue() == 1) {
                            final Map ridePreference = (Map) map.get("result");
                            if (ridePreference != null) {
                                StaticUtils.showShortToast("Recurring enabled successfully");
                                RecurringDialogUtil.this.logEnableFromMessage();
                                RecurringDialogUtil.this.submitRide(ridePreference);
                            }
                        }
                    } else {
                        StaticUtils.showShortToast("Error occurred while saving your ride settings");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    StaticUtils.showShortToast("Error occurred while saving your ride settings");
                }
            }
        }

        @Override
        public void onError(Exception e) {
            e.printStackTrace();
            Analytics.getInstance().logError(e, "RecurringDialogUtil", "ridePreferenceListener");
            ErrorReporter.report(activity, e, true);
        }
    };

    /**
     * Stores the server's copy of the preference locally and asynchronously, with no completion
     * callback.
     */
    private void submitRide(Map<String, Object> ridePreferenceMap) {
        if (ridePreferenceMap != null) {
            RidePreferenceManager.getInstance().saveRidePreferenceAsync(ridePreferenceMap, null);
        }
    }

    /**
     * Keeps only the clock time from a 12-hour "hh:mm a" string and puts it on today's date, so
     * "07:30 PM" becomes today at 19:30:00.000; returns null if the text does not parse.
     */
    private Date parseStartTime(String startTime) {
        // An English locale is needed so that the AM/PM marker parses the same whatever the device
        // language is.
        final SimpleDateFormat sdfTimeFormatter = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        Date date;
        try {
            final Calendar cal = Calendar.getInstance();
            date = sdfTimeFormatter.parse(startTime);
            cal.set(Calendar.HOUR_OF_DAY, date.getHours());
            cal.set(Calendar.MINUTE, date.getMinutes());
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            date = cal.getTime();
        } catch (Exception ee) {
            ee.printStackTrace();
            date = null;
        }
        return date;
    }

    /**
     * Used with onRideLoaded: it gives a dismiss-tracking checker for the screen but leaves ride
     * unset until onRideLoaded supplies it.
     */
    public RecurringDialogUtil(final Activity activity, final String screenName, final RideDialogConfig config) {
        this.activity = activity;
        this.user = UserInformationHelper.getInstance().getCurrentUser();
        this.preferenceChecker = new RidePreferenceChecker(screenName);
        this.dialogConfig = config;
    }

    /**
     * Used with showIfEligible: it loads the ride at once from the user's stored preference and
     * has no preference checker.
     */
    public RecurringDialogUtil(final Activity activity, final RideDialogConfig config) {
        this.activity = activity;
        this.user = UserInformationHelper.getInstance().getCurrentUser();
        this.dialogConfig = config;
        this.loadUserRide();
    }

    private void loadUserRide() {
        // ride stays null when there is no valid user or no preference id, and showIfEligible then
        // does nothing.
        if (user != null && user.isValid()) {
            final String ridePrefId = user.getRidePreferenceIdAlias();
            if (ridePrefId != null) {
                ride = RidePreferenceManager.getInstance().getRidePreference(ridePrefId);
            }
        }
    }

    private boolean isPreferenceAllowed() {
        if (preferenceChecker != null) {
            final RecurringConfig config = RecurringConfig.getInstance();
            // The configured preference type value is passed to the checker as the maximum dismiss
            // count; the false flag goes through unchanged.
            final int maxDismissCount = config.getPreferenceType();
            return preferenceChecker.isAllowed(maxDismissCount, false);
        }
        return false;
    }

    /**
     * True only once more than daysBetweenShows days have passed since the stored show time; for
     * example, with a last show on day 10 and an interval of 7, the dialog can appear again after
     * day 17.
     */
    private boolean isTimeToShow() {
        final RecurringConfig config = RecurringConfig.getInstance();
        final int daysBetweenShows = config.getDaysBetweenShows();
        final long previousShowTime = PreferenceStore.getInstance().getLong("homeRecurringDialogShowTime");
        final Calendar previousDate = Calendar.getInstance();
        previousDate.setTimeInMillis(previousShowTime);
        final Date nextDate = DateUtils.addDays(previousDate.getTime(), daysBetweenShows);
        final Date today = new Date();
        return today.after(nextDate);
    }

    private void refreshRecurringRide() {
        // Index 1 selects the return leg in buildRideMap; its reply goes to the same saveCallback
        // as the outbound request.
        RequestManager.submit(RidePreferenceRequest.create(
                buildRideMap(1),
                ApiRequest.UPDATE_RIDE_PREFERENCE,
                CachePolicy.NETWORK_ONLY,
                saveCallback));
    }

    private void sendRecurringRequest() {
        // The network check runs only here, before the first request; the delayed return-leg
        // request is posted without checking again.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            final Map<String, Object> map = buildRideMap(0);
            // Outbound leg, index 0, goes first.
            RequestManager.submit(RidePreferenceRequest.create(
                    map,
                    ApiRequest.UPDATE_RIDE_PREFERENCE,
                    CachePolicy.NETWORK_ONLY,
                    saveCallback));

            // The return trip is sent a second later
            new Handler(Looper.getMainLooper()).postDelayed(
                    this::refreshRecurringRide, 1000);
        } else
            StaticUtils.showShortToast("Please check your internet connection !!");
    }

    /**
     * Sends the analytics event, then logs the remote-config value stored under the same key name.
     */
    private void logEnableFromMessage() {
        Analytics.getInstance().logEvent("Enable_Recurring_From_Message", null);
        final String parameter = "Enable_Recurring_From_Message";
        Logger3.log("RecurringDialogUtil", parameter + " : "
                + JsonUtil.toJson(RemoteConfig.instance.getConfig().getValue(parameter).getAsString()));
    }

    /**
     * The screen name from the dialog config goes with the event so that shows can be told apart
     * per screen.
     */
    private void logActivatePopup() {
        final Map<String, Object> params = new HashMap<>();
        params.put("Screen", dialogConfig.getScreenName());
        Analytics.getInstance().logEvent("Recurring_Activate_Popup", params);
        final String parameter = "Recurring_Activate_Popup";
        Logger3.log("RecurringDialogUtil", parameter + " : "
                + JsonUtil.toJson(RemoteConfig.instance.getConfig().getValue(parameter).getAsString()));
    }

    private boolean isRecurringEnabled() {
        return RecurringConfig.getInstance().isEnabled();

    }

    /**
     * Every ride checked must be dated after now minus daysBack days; with daysBack 7, rides from
     * 2 and 5 days ago pass, but one from 9 days ago stops the loop with eligible set to false.
     */
    private void checkRideDates(List<Map<String, Object>> rideList) {
        final RecurringConfig config = RecurringConfig.getInstance();
        final int days = config.getDaysBack();
        boolean eligible = false;
        for (Map<String, Object> rideMap : rideList) {
            final String rideDateString = (String) rideMap.get("date");
            // Entries with no date or an unparseable date are skipped, so if every entry is
            // skipped eligible stays false and no dialog is shown.
            if (rideDateString != null) {
                final Date rideDate = StaticUtils.parseDateWithZone(
                        rideDateString, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", true);
                final Date currentDate = new Date();
                final Date requiredDate = DateUtils.addDays(currentDate, -1 * days);
                if (rideDate != null) {
                    final long rideDateTime = rideDate.getTime();
                    final long requiredDateTime = requiredDate.getTime();
                    if (rideDateTime > requiredDateTime) {
                        eligible = true;
                    } else {
                        // One older ride is enough to skip the dialog
                        eligible = false;
                        break;
                    }
                } else {
                    continue;
                }
            }
        }
        // The dismiss allowance is checked only after the dates pass, and without a checker it is
        // always false.
        if (eligible && isPreferenceAllowed()) {
            showDialog();
        }
    }

    private void showDialog() {
        // Without a config nothing is shown or logged.
        if (dialogConfig != null) {
            final ConfirmDialog dialog = new ConfirmDialog(activity, dialogListener);
            dialog.setTitle(dialogConfig.getTitle());
            dialog.setMessage(dialogConfig.getMessage());
            dialog.setOkButtonText(dialogConfig.getOkButtonText());
            dialog.setCancelButtonText(dialogConfig.getCancelButtonText());
            dialog.setCancelable(dialogConfig.isCancelable());
            dialog.show();
            // The popup event is logged only after the dialog has been shown.
            logActivatePopup();
        }
    }

    /**
     * With index 0 it builds the outbound-leg request body from ride, or an empty map if ride is
     * null; any other index builds the return leg from the ride's return fields.
     */
    Map<String, Object> buildRideMap(int index) {
        final Map<String, Object> map = new HashMap<>();
        if (index == 0) {
            if (ride != null) {
                map.put("startAddress", ride.getStartAddress());
                map.put("endAddress", ride.getEndAddress());
                map.put("overviewPolyline", ride.getOverviewPolyline());
                RealmList<RouteStep2> routeSteps = ride.getSteps();
                if (routeSteps != null) {
                    List<Map<String, Object>> routeList =
                            RideMapper.getInstance().mapSteps(routeSteps);
                    if (routeList != null)
                        map.put("steps", routeList);
                }
                // Each point is sent as a two-element list, latitude first and then longitude.
                List<Double> northEastPoint = new ArrayList<>();
                northEastPoint.add(ride.getNorthEastLocationLat());
                northEastPoint.add(ride.getNorthEastLocationLng());
                map.put("northEastPoint", northEastPoint);
                List<Double> southWestPoint = new ArrayList<>();
                southWestPoint.add(ride.getSouthWestLocationLat());
                southWestPoint.add(ride.getSouthWestLocationLng());
                map.put("southWestPoint", southWestPoint);
                List<Double> startLocation = new ArrayList<>();
                startLocation.add(ride.getStartLocationLat());
                startLocation.add(ride.getStartLocationLng());
                map.put("startLocation", startLocation);
                List<Double> endPoint = new ArrayList<>();
                endPoint.add(ride.getEndLocationLat());
                endPoint.add(ride.getEndLocationLng());
                map.put("endLocation", endPoint);
                // Distance is sent in meters, as the key name says.
                map.put("distanceInMeter", ride.getDistanceInMeter());
                if (ride.getRidePreferenceId() != null) {
                    map.put("ridePreferenceId", ride.getRidePreferenceId());
                }
                UserProfile currentUser = UserInformationHelper.getInstance().getCurrentUser();
                if (currentUser != null) {
                    map.put("userId", currentUser.getUserIdAlias());
                }
                map.put("userType", ride.getUserType());
                if (ride.getVehicleType() != null) {
                    map.put("vehicleType", ride.getVehicleType());
                }
                if (ride.getViaAddress() != null) {
                    map.put("viaAddress", ride.getViaAddress());
                }
                map.put("seats", ride.getSeats());
                // A new recurring ride starts with all seats free, so seatsLeft equals seats.
                map.put("seatsLeft", ride.getSeats());
                map.put("rideType", "recurring");
                map.put("timezone", TimeZone.getDefault().getID());
                map.put("enabled", true);
                // The raw time string is sent as startTime, while the display and trip names come
                // from parsing it and formatting the result.
                if (ride.getStartTime() != null) {
                    Date startTime = parseStartTime(ride.getStartTime());
                    String tripDisplayDate = StaticUtils.formatDateAndTime(startTime);
                    map.put("startTime", ride.getStartTime());
                    map.put("displayDate", tripDisplayDate);
                    map.put("defaultTripName", tripDisplayDate);
                    map.put("tripName", tripDisplayDate);
                }
                map.put("insertToElasticSearch", true);
                // Defaults to an empty list and is replaced below only when mapping the stored
                // days gives a non-empty list.
                map.put("rideSelectedDays", new ArrayList<Map<String, Object>>());
                map.put("wayPoints", new ArrayList<>());
                map.put("favorite", true);
                map.put("tripStatus", "OPEN");
                // Echoes the leg index so the server can tell outbound (0) from return (1).
                map.put("index", index);
                map.put("startCity", ride.getStartCity());
                map.put("endCity", ride.getEndCity());
                map.put("origin", "From Message");
                RealmList<RideSelectedDay> rideDays = ride.getRideSelectedDays();
                if (rideDays != null && !rideDays.isEmpty()) {
                    List<Map<String, Object>> daysList =
                            RideMapper.getInstance().mapRideDays(rideDays);
                    if (daysList != null && !daysList.isEmpty()) {
                        map.put("rideSelectedDays", daysList);
                    }
                }
            }
        } else {
            // Return trip: return-leg route data with start and end cities swapped
            map.put("startAddress", ride.getReturnStartAddress());
            map.put("endAddress", ride.getReturnEndAddress());
            map.put("overviewPolyline", ride.getReturnOverviewPolyline());
            RealmList<RouteStep2> routeSteps = ride.getReturnSteps();
            if (routeSteps != null) {
                List<Map<String, Object>> routeList =
                        RideMapper.getInstance().mapSteps(routeSteps);
                if (routeList != null)
                    map.put("steps", routeList);
            }
            List<Double> northEastPoint = new ArrayList<>();
            northEastPoint.add(ride.getReturnNorthEastLocationLat());
            northEastPoint.add(ride.getReturnNorthEastLocationLng());
            map.put("northEastPoint", northEastPoint);
            List<Double> southWestPoint = new ArrayList<>();
            southWestPoint.add(ride.getReturnSouthWestLocationLat());
            southWestPoint.add(ride.getReturnSouthWestLocationLng());
            map.put("southWestPoint", southWestPoint);
            List<Double> startLocation = new ArrayList<>();
            startLocation.add(ride.getReturnStartLocationLat());
            startLocation.add(ride.getReturnStartLocationLng());
            map.put("startLocation", startLocation);
            List<Double> endPoint = new ArrayList<>();
            endPoint.add(ride.getReturnEndLocationLat());
            endPoint.add(ride.getReturnEndLocationLng());
            map.put("endLocation", endPoint);
            map.put("distanceInMeter", ride.getReturnDistanceInMeter());
            if (ride.getRidePreferenceId() != null) {
                map.put("ridePreferenceId", ride.getRidePreferenceId());
            }
            UserProfile currentUser = UserInformationHelper.getInstance().getCurrentUser();
            if (currentUser != null) {
                map.put("userId", currentUser.getUserIdAlias());
            }
            map.put("userType", ride.getReturnUserType());
            if (ride.getVehicleType() != null) {
                map.put("vehicleType", ride.getReturnVehicleType());
            }
            if (ride.getViaAddress() != null) {
                map.put("viaAddress", ride.getReturnViaAddress());
            }
            map.put("seats", ride.getReturnSeats());
            map.put("seatsLeft", ride.getReturnSeats());
            map.put("rideType", "recurring");
            map.put("timezone", TimeZone.getDefault().getID());
            map.put("enabled", true);
            if (ride.getReturnStartTime() != null) {
                Date startTime = parseStartTime(ride.getReturnStartTime());
                String tripDisplayDate = StaticUtils.formatDateAndTime(startTime);
                map.put("startTime", ride.getReturnStartTime());
                map.put("displayDate", tripDisplayDate);
                map.put("defaultTripName", tripDisplayDate);
                map.put("tripName", tripDisplayDate);
            }
            map.put("insertToElasticSearch", true);
            map.put("wayPoints", new ArrayList<>());
            map.put("favorite", true);
            map.put("tripStatus", "OPEN");
            map.put("index", index);
            // Cities are swapped for the return leg, while addresses and coordinates come from the
            // return-specific fields.
            map.put("startCity", ride.getEndCity());
            map.put("endCity", ride.getStartCity());
            map.put("origin", "From Message");
            // Unlike the outbound branch, there is no empty default here, so the key is left out
            // when there are no return days.
            RealmList<RideSelectedDay> rideDays = ride.getReturnRideSelectedDays();
            if (rideDays != null && !rideDays.isEmpty()) {
                List<Map<String, Object>> daysList =
                        RideMapper.getInstance().mapRideDays(rideDays);
                if (daysList != null && !daysList.isEmpty()) {
                    map.put("rideSelectedDays", daysList);
                }
            }
        }
        return map;
    }

    /**
     * Entry point after ride history loads: it stores the ride, and it stops at once if there is
     * no ride or the ride is already marked recurring.
     */
    public void onRideLoaded(final RideRoute ride, final List<Map<String, Object>> rideList) {
        try {
            this.ride = ride;
            if (ride == null || Boolean.TRUE.equals(ride.getRecurring())) {
                return;
            }
            if (isRecurringEnabled()) {
                final RecurringConfig config = RecurringConfig.getInstance();
                final int requiredRides = config.getMinRideCount();
                // With a minimum of 3 and five rides, only the first three entries are checked; a
                // shorter list, or a minimum of 0 (which gives an empty sublist), shows nothing.
                if (rideList != null && rideList.size() >= requiredRides) {
                    // subList returns a view, so the caller's list must not change structurally
                    // while the dates are checked.
                    final List<Map<String, Object>> recentRides = rideList.subList(0, requiredRides);
                    if (!recentRides.isEmpty()) {
                        checkRideDates(recentRides);
                    }
                }
            } else if (preferenceChecker != null) {
                // When the feature is turned off, the dismiss history is cleared.
                preferenceChecker.reset();
            }
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    public void showIfEligible() {
        // The ride must be loaded and still be valid, and it must not already be fully recurring: the
        // recurring flag is missing or false, or there is no recurring preference.
        final boolean notRecurring = ride != null && ride.isValid()
                && (ride.getRecurring() == null || !ride.getRecurring() || !ride.hasRecurringPreference());
        // The show time is saved whenever this check passes, which starts the next interval
        // counted by isTimeToShow.
        if (notRecurring && isTimeToShow()) {
            showDialog();
            PreferenceStore.getInstance().putLong("homeRecurringDialogShowTime", System.currentTimeMillis());
        }
    }
}
