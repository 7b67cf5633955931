/*
 * Screen where the user sets the start and return times of a recurring ride and submits them.
 * onCreate resolves the stored preference from the arguments. onCreateView finds the views, fills
 * the labels and times from that preference, and builds the time dialog. Tapping a time button
 * opens the dialog preset to 9:00 or 18:00. Submitting validates the input, writes both times and
 * their per-day entries into rideParams, and enqueues a create or update request. The response
 * callback broadcasts the change and caches the returned result. It then either moves on to the
 * next screen or finishes with a result, depending on whether the screen was opened from the menu.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import co.soldario.R;
import co.soldario.application.MainApplication;
import co.soldario.home.HomeActivity;
import co.soldario.workemail.enteremail.view.ui.WorkEmailActivity;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class RidePreferenceTimeFragment extends BaseFragment implements View.OnClickListener {
    private Button startTimeButton;
    private Button returnTimeButton;
    private Button submitButton;
    private TextView startAddressLabel;
    private TextView returnAddressLabel;
    private CheckBox autoRideCheckbox;
    private View progressView;
    /**
     * When true, saveRidePreference sends the times as already held in rideParams instead of the
     * button text.
     */
    public boolean readOnly;
    /**
     * Chooses the path after a successful save. It also stops updateAddressLabels from overriding
     * the checkbox.
     */
    private boolean calledFromMenu;
    /**
     * Taken from the stored preference. validateInputs rejects zero or a negative value.
     */
    private int seatCount;
    private RideRoute ridePreference;
    private View rootView;
    private UserProfile user;
    /**
     * Request body built from the stored preference. It stays null when no preference was found,
     * and saveRidePreference then does nothing.
     */
    private Map<String, Object> rideParams;
    private TimeSelectionDialog timePicker;
    private final String logTag = "RidePrefTimeFragment";
    /**
     * Written by loadPreferenceData and onTimeSelected. Saving reads the button text instead.
     */
    private String startTime = "";
    private String returnTime = "";
    /**
     * Progress changes are posted through this main-looper handler, so calls from the network
     * callback touch views on the UI thread.
     */
    private final Handler mainHandler;

    public RidePreferenceTimeFragment() {
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Handles the save response. Progress is hidden first on both the success and the error path.
     */
    private final ApiCallbacks.ResponseCallback<JsonObject> saveCallback = new ApiCallbacks.ResponseCallback<JsonObject>() {
        @Override
        public void onResponse(JsonObject resultJsonObject) {
            hideProgressSafely();
            // A null response does nothing more and shows no message.
            if (resultJsonObject != null) {
                try {
                    // The broadcast and the submitted event happen before the status is checked,
                    // so they also run when the server reports a failure.
                    sendRidePreferenceUpdatedBroadcast();

                    logSubmittedEvent();

                    // The JsonObject is turned into text and parsed again as a generic map so that
                    // its fields can be read by key.
                    Map<String, Object> serverResponseMap = GsonInstrumentation.fromJson(new Gson(), resultJsonObject.toString(), new TypeToken<Map<String, Object>>() {
                    }.getType());

                    if (serverResponseMap != null) {
                        // Gson parses JSON numbers in a Map<String, Object> as Double, so the
                        // value is read through Number. For example, 1.0 gives intValue 1.
                        Number statusNum = (Number) serverResponseMap.get("status");
                        if (statusNum != null && statusNum.intValue() == 1) {
                            Map<String, Object> dataMap = (Map<String, Object>) serverResponseMap.get("result");

                            // When status is 1 but result is null, nothing further happens: no
                            // cache write, no navigation and no message.
                            if (dataMap != null) {
                                cacheRidePreference(dataMap);

                                if (!calledFromMenu) {
                                    navigateAfterSave();
                                } else {
                                    finishWithDisplayScreen();
                                }
                            }
                        } else {
                            Analytics.getInstance().logException(new Exception(resultJsonObject.toString()), logTag, "saveRidePreferenceData : Status 0");
                            StaticUtils.showShortToast("Error occurred while saving your ride settings");
                        }
                    } else {
                        Analytics.getInstance().logException(new Exception(resultJsonObject.toString()), logTag, "saveRidePreferenceData : serverResponseMap null");
                        StaticUtils.showShortToast("Error occurred while saving your ride settings");
                    }

                } catch (Exception ex) {
                    Analytics.getInstance().logException(ex, logTag, "saveRidePreferenceData : catch block");
                    ex.printStackTrace();
                }
            }
        }

        @Override
        public void onError(Exception e) {
            hideProgressSafely();
            e.printStackTrace();
            Analytics.getInstance().logException(e, logTag, "ridePreferenceListener");
            // The true flag is passed straight to ErrorReporter together with the activity.
            ErrorReporter.report(activity, e, true);
        }
    };

    /**
     * Phone numbers containing "+91" get the office and home wording and a checked auto-ride box.
     * All other numbers get the start and end address wording and an unchecked box. The box is
     * left alone when the screen came from the menu. A null phone number leaves the labels and the
     * box unchanged.
     */
    private void updateAddressLabels() {
        String phoneNumber = SessionManager.getInstance().getPhoneNumber();
        if (phoneNumber != null) {
            String startLabel;
            String returnLabel;
            if (phoneNumber.contains("+91")) {
                if (!calledFromMenu) {
                    autoRideCheckbox.setChecked(true);
                }
                startLabel = " I go to Office at  ";
                returnLabel = " I go back to home at ";
            } else {
                if (!calledFromMenu) {
                    autoRideCheckbox.setChecked(false);
                }
                startLabel = " Going to end address at ";
                returnLabel = " Going to start address at ";
            }
            startAddressLabel.setText(startLabel);
            returnAddressLabel.setText(returnLabel);
        }
    }

    /**
     * Runs after updateAddressLabels. Empty stored times keep the button's layout text, which
     * validateInputs then checks.
     */
    private void loadPreferenceData() {
        if (ridePreference != null) {
            rideParams = buildRideMap(ridePreference);

            startTime = ridePreference.getStartTime();
            if (startTime != null && startTime.length() > 0) {
                startTimeButton.setText(startTime);
            }
            returnTime = ridePreference.getReturnTime();
            if (returnTime != null && returnTime.length() > 0) {
                returnTimeButton.setText(returnTime);
            }
            seatCount = ridePreference.getSeats();
            // A null enabled flag leaves the checkbox as updateAddressLabels set it, since that
            // runs first in setupView.
            Boolean enabled = ridePreference.getEnabled();
            if (enabled != null) {
                autoRideCheckbox.setChecked(enabled);
            }
        }
    }

    private void sendRidePreferenceUpdatedBroadcast() {
        Intent broadcastIntent = new Intent("RIDE_PREFERENCE_UPDATED");
        // setPackage limits delivery of the broadcast to that one package.
        broadcastIntent.setPackage("com.example.carpool");
        if (activity != null && !activity.isFinishing()) {
            activity.sendBroadcast(broadcastIntent);
        }
    }

    private void cacheRidePreference(Map<String, Object> dataMap) {
        // The write goes through the manager's async save, with a null second argument.
        if (dataMap != null) {
            RidePreferenceManager.getInstance().saveRidePreferenceAsync(dataMap, null);
        }
    }

    /**
     * Uses the ridePreferenceId argument, falling back to the current user's alias. When there are
     * no arguments, ridePreference stays null and calledFromMenu stays false.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            String preferenceId = arguments.getString("ridePreferenceId");
            if (preferenceId == null) {
                UserProfile profile = UserInformationHelper.getInstance().getCurrentUser();
                if (profile != null) {
                    preferenceId = profile.getRidePreferenceIdAlias();
                }
            }
            if (preferenceId != null) {
                ridePreference = RidePreferenceManager.getInstance().getRidePreference(preferenceId);
            }
            calledFromMenu = arguments.getBoolean("isScreenCalledFromMenu");
        }
    }

    /**
     * Copies selected rideParams entries under capitalised keys for the analytics event. A missing
     * key is stored with a null value.
     */
    private Map<String, Object> buildRideTimeParams() {
        Map<String, Object> timePayload = new HashMap<>();
        timePayload.put("ReturnTime", rideParams.get("returnTime"));
        timePayload.put("LocalTimezone", rideParams.get("localTimezone"));
        timePayload.put("UserType", rideParams.get("userType"));
        timePayload.put("VehicleType", rideParams.get("vehicleType"));
        timePayload.put("RidePreferenceId", rideParams.get("ridePreferenceId"));
        timePayload.put("UserId", rideParams.get("userId"));
        timePayload.put("Enabled", rideParams.get("enabled"));
        timePayload.put("TimeDetails", rideParams.get("timeDetails"));
        timePayload.put("CreateInitialTrips", rideParams.get("createInitialTrips"));
        timePayload.put("StartTime", rideParams.get("startTime"));
        return timePayload;
    }

    /**
     * Builds one entry per selected weekday, each carrying the same time. For example, days [1, 3]
     * with "09:00 AM" give two maps.
     */
    private ArrayList<Map<String, Object>> buildSelectedDays(String rideTime) {
        ArrayList<Map<String, Object>> selectedDaysList = new ArrayList<>();
        for (int dayOfWeek : WeekDays.SELECTOR.getSelectedDays()) {
            Map<String, Object> dayEntry = new HashMap<>();
            dayEntry.put("dayOfWeek", dayOfWeek);
            dayEntry.put("rideTime", rideTime);
            selectedDaysList.add(dayEntry);
        }
        return selectedDaysList;
    }

    /**
     * Finishes with result code 205. The screen to show depends on the auto-ride checkbox: MYRIDES
     * when it is checked, NEAR_BY_RIDES otherwise.
     */
    private void finishWithDisplayScreen() {
        MainApplication.markRidePreferenceShown();
        Intent displayIntent = new Intent();
        if (autoRideCheckbox != null && autoRideCheckbox.isChecked()) {
            displayIntent.putExtra("displayScreen", "MYRIDES");
        } else {
            displayIntent.putExtra("displayScreen", "NEAR_BY_RIDES");
        }
        activity.setResult(205, displayIntent);
        activity.finish();
    }

    private void bindClickListeners() {
        startTimeButton.setOnClickListener(this);
        returnTimeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    /**
     * Order matters. The user is loaded before the labels are set, and the stored preference is
     * loaded after updateAddressLabels so the phone-based default checkbox runs first.
     */
    private void setupView() {
        loadUser();
        bindClickListeners();
        updateAddressLabels();
        loadPreferenceData();
    }

    private void loadUser() {
        user = UserInformationHelper.getInstance().getCurrentUser();
    }

    /**
     * Must run before any time button is tapped, because showTimePicker uses timePicker without a
     * null check.
     */
    private void createTimePicker() {
        timePicker = new TimeSelectionDialog.Builder(getContext(), "")
                .setCancelable(false)
                .build();
    }

    /**
     * Checks the button text rather than the stored strings, so a time loaded from the preference
     * passes. Checks run in order start, return, seats. The first failure shows a toast and stops.
     */
    private boolean validateInputs() {
        if (startTimeButton.getText().length() <= 0) {
            Toast.makeText(activity, "Please enter start time.", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (returnTimeButton.getText().length() <= 0) {
            Toast.makeText(activity, "Please enter return rime.", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (seatCount <= 0) {
            Toast.makeText(activity, "Please select proper seats.", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Requires a registered user without a verified work email whose country code is not "+1".
     */
    private boolean needsWorkEmailSetup() {
        return user != null && user.isRegistered() && !user.isWorkEmailVerified() && !user.getCountryCode().equalsIgnoreCase("+1");
    }

    private void onTimeSelected(Button button, int type) {
        // The dialog is reset before its selected time is read in "hh:mm aa" form.
        timePicker.reset();
        String formatted = timePicker.format("hh:mm aa");

        if (button != null && formatted != null) {
            // Type 0 sets the start time; any other type sets the return time. The stored string
            // keeps its case, while the button shows it in upper case.
            if (type == 0) {
                startTime = formatted;
            } else {
                returnTime = formatted;
            }
            button.setText(formatted.toUpperCase());
        }
    }

    @Override
    @AddTrace(name = "RidePref_Time_F_onCreate")
    public void onCreate(Bundle savedInstanceState) {
        // The trace is started and stopped by hand around the method body.
        Trace trace = FirebasePerformance.startTrace("RidePref_Time_F_onCreate");
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // Runs before any view exists. It only sets fields that onCreateView reads later.
        readArguments();
        trace.stop();
    }

    @Override
    @AddTrace(name = "RidePref_Time_F_onCreateView")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Trace trace = FirebasePerformance.startTrace("RidePref_Time_F_onCreateView");
        rootView = inflater.inflate(R.layout.fragment_my_rides_preferences_time_v2, container, false);
        // findViews must come before setupView, because every later step uses the views it
        // assigns.
        findViews();
        setupView();
        createTimePicker();
        View view = rootView;
        trace.stop();
        return view;
    }

    public void saveRidePreference() {
        // Returns silently, with no progress shown and no message, when there is no preference.
        if (ridePreference == null || rideParams == null) return;

        try {
            showProgressSafely();
            String formattedStartTime = startTimeButton.getText().toString();
            String formattedReturnTime = returnTimeButton.getText().toString();

            if (!readOnly) {
                // Dots are removed from the text. For example, "9:00 a.m." becomes "9:00 am".
                String startTimeStr = formattedStartTime.replace(".", "");
                rideParams.put("startTime", startTimeStr);
                rideParams.put("rideSelectedDays", buildSelectedDays(startTimeStr));
            }
            if (!readOnly) {
                String returnTimeStr = formattedReturnTime.replace(".", "");
                rideParams.put("returnTime", returnTimeStr);
                rideParams.put("returnRideSelectedDays", buildSelectedDays(returnTimeStr));
            }

            // enabled is always sent as true, whatever the checkbox shows.
            rideParams.put("enabled", true);
            if (NetworkUtils.isNetworkAvailable(activity)) {
                submitRidePreference(rideParams);
                // The time event is logged right after enqueueing, whatever the response turns out
                // to be.
                logRideTimeEvent(buildRideTimeParams());
            } else {
                // Offline, the progress view is hidden again and a message is shown. Nothing is
                // sent.
                hideProgressSafely();
                StaticUtils.showShortToast("Please turn on internet connection !!");
            }
        } catch (Exception ex) {
            // Any failure while building the request hides the progress view and is logged. No
            // message is shown.
            hideProgressSafely();
            ex.printStackTrace();
            Analytics.getInstance().logException(ex, logTag, "saveRidePreference");
        }
    }

    private void showProgressOnUi() {
        progressView.setVisibility(View.VISIBLE);
    }

    private void hideProgressOnUi() {
        progressView.setVisibility(View.GONE);
    }

    private void submitRidePreference(Map<String, Object> params) {
        // A preference that has steps is updated; otherwise a create request is sent. Both skip
        // the cache.
        int requestType = (ridePreference != null && ridePreference.getSteps() != null) ? ApiRequest.UPDATE_RIDE_PREFERENCE : ApiRequest.CREATE_RIDE_PREFERENCE;
        RequestManager.enqueue(RidePreferenceRequest.buildRequest(params, requestType, CachePolicy.NETWORK_ONLY, saveCallback));
    }

    private void navigateAfterSave() {
        Class<?> targetActivity;
        // Users who need a work email go to WorkEmailActivity, and the first-launch flag is
        // cleared. All others go to HomeActivity.
        if (needsWorkEmailSetup()) {
            PreferenceStore.getInstance().putBoolean("firstLaunch_MainActivity", false);
            targetActivity = WorkEmailActivity.class;
        } else {
            targetActivity = HomeActivity.class;
        }
        Intent navigateIntent = new Intent(activity, targetActivity);
        // Starts the activity with request code 150, and only while the fragment is still
        // attached.
        if (activity != null && isAdded()) {
            startActivityForResult(navigateIntent, 150);
        }
    }

    /**
     * Starts from the mapper's request map, then overwrites the times and enabled flag from the
     * route. timeDetails and createInitialTrips are sent as the string "true".
     */
    private Map<String, Object> buildRideMap(RideRoute route) {
        Map<String, Object> params = new HashMap<>();
        if (route != null) {
            params = RideMapper.getInstance().toRidePreferenceRequest(route);
            params.put("startTime", route.getStartTime());
            params.put("returnTime", route.getReturnTime());
            params.put("enabled", route.getEnabled());
            params.put("timeDetails", String.valueOf(true));
            params.put("createInitialTrips", String.valueOf(true));
            params.put("index", 0);
        }
        return params;
    }

    private void logRideTimeEvent(Map<String, Object> params) {
        Analytics.getInstance().logEvent("Entered_Recurring_Ride_Time", params);
    }

    /**
     * The values come from ridePreference as loaded, not from the times just entered, because
     * saving only changes rideParams. Each location is logged as "lat,lng".
     */
    private void logSubmittedEvent() {
        Map<String, Object> eventParams = new HashMap<>();
        eventParams.put("User Type", ridePreference.getUserType());
        eventParams.put("Home Address", ridePreference.getHomeCity());
        eventParams.put("Office Address", ridePreference.getOfficeCity());
        eventParams.put("Start Time", ridePreference.getStartTime());
        eventParams.put("End Time", ridePreference.getReturnTime());
        eventParams.put("Seats", ridePreference.getSeats());
        eventParams.put("Autoride", ridePreference.getEnabled());
        eventParams.put("distanceInMeter", ridePreference.getDistanceInMeter());
        eventParams.put("returnDistanceInMeter", ridePreference.getReturnDistanceInMeter());
        eventParams.put("startLocation", ridePreference.getStartLocationLat() + "," + ridePreference.getStartLocationLng());
        eventParams.put("endLocation", ridePreference.getEndLocationLat() + "," + ridePreference.getEndLocationLng());

        Analytics.getInstance().logEventWithParams("Ride Preference Screen Submitted", eventParams);
    }

    private void showTimePicker(Button button, int type) {
        // Presets today's date at 9:00 for the start time and 18:00 for the return time. Seconds
        // and milliseconds keep their current values, and any other type keeps the current time.
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        if (type == 0) {
            calendar.set(Calendar.HOUR_OF_DAY, 9);
            calendar.set(Calendar.MINUTE, 0);
        } else if (type == 1) {
            calendar.set(Calendar.HOUR_OF_DAY, 18);
            calendar.set(Calendar.MINUTE, 0);
        }

        timePicker.setInteractive(false);
        timePicker.setInitialMillis(calendar.getTimeInMillis());
        // The listener is replaced on every show, so the time is applied to the button that opened
        // the dialog most recently.
        timePicker.setOnTimeSet(() -> onTimeSelected(button, type));
        timePicker.show();
    }

    public void hideProgressSafely() {
        // Skipped when the activity is gone or finishing.
        if (activity != null && !activity.isFinishing()) {
            mainHandler.post(this::hideProgressOnUi);
        }
    }

    public void showProgressSafely() {
        // Skipped when the activity is gone or finishing.
        if (activity != null && !activity.isFinishing()) {
            mainHandler.post(this::showProgressOnUi);
        }
    }

    private void findViews() {
        startTimeButton = (Button) rootView.findViewById(R.id.startTimeBtn);
        returnTimeButton = (Button) rootView.findViewById(R.id.returnTimeBtn);
        submitButton = (Button) rootView.findViewById(R.id.submitBtn);
        startAddressLabel = (TextView) rootView.findViewById(R.id.startAddressLabel);
        returnAddressLabel = (TextView) rootView.findViewById(R.id.returnAddressLabel);
        autoRideCheckbox = (CheckBox) rootView.findViewById(R.id.autoRideCheckbox);
        progressView = rootView.findViewById(R.id.ridePreferenceTimeProgress);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the submit button validates; a failed check never reaches saveRidePreference.
        if (id == R.id.startTimeBtn) {
            showTimePicker(startTimeButton, 0);
        } else if (id == R.id.returnTimeBtn) {
            showTimePicker(returnTimeButton, 1);
        } else if (id == R.id.submitBtn) {
            boolean isValid = validateInputs();
            if (isValid) {
                saveRidePreference();
            }
        }
    }
}
