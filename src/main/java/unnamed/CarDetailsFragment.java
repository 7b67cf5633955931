/*
 * Shows a form for a car's make, color, plate and insurance expiry date, fills it from the current
 * session user, and saves it back through SessionManager. onCreateView binds the views, wires
 * clicks, loads the profile and fills the fields, in that order, since later steps read what
 * earlier ones set. The insurance field opens a date picker that writes day/month/year text, and
 * submitting turns all four fields into a nested request map. After a successful save, the
 * isScreenCalledFromMenu argument decides whether the next screen is launched or the host activity
 * finishes with RESULT_OK.
 */
package unnamed;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.soldario.R;
import co.soldario.workemail.enteremail.view.ui.WorkEmailActivity;

import com.google.android.material.textfield.TextInputEditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.DateUtils3.DateFormat2;

/**
 * Handles its own clicks for both the submit button and the insurance date field, and onClick
 * tells them apart by view id.
 */
public class CarDetailsFragment extends BaseFragment4 implements View.OnClickListener {

    /**
     * Inflated layout root, which bindViews searches for every input, so it has to be assigned
     * first.
     */
    private View rootView;
    private TextInputEditText carNameInput;
    private TextInputEditText colorInput;
    private TextInputEditText plateInput;
    private TextInputEditText insuranceDateInput;
    private Button submitButton;
    private View progressView;
    /**
     * Stays false unless the fragment arguments carry isScreenCalledFromMenu, and it chooses
     * between opening the next screen and finishing the activity after a save.
     */
    private boolean calledFromMenu;
    /**
     * Profile read from SessionManager in loadVehicle; it fills the form and later decides which
     * screen launchNextScreen opens.
     */
    private UserProfile vehicleDetails;
    /**
     * Insurance date last parsed from the field's text; showDatePicker re-parses the field and
     * uses the result to preset the picker.
     */
    private Date expiryDate;

    public CarDetailsFragment() {}

    /**
     * Leaves calledFromMenu false when there are no arguments or the key is absent, so after a
     * save the default is to open the next screen.
     */
    private void readArguments() {
        if (getArguments() != null &&
                getArguments().containsKey("isScreenCalledFromMenu")) {
            calledFromMenu = getArguments().getBoolean(
                    "isScreenCalledFromMenu");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the host activity in the inherited activity field, which the network check,
        // progress toggles and result handling all use.
        activity = getActivity();
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        rootView = inflater.inflate(R.layout.fragment_car_details_v2, container, false);
        // bindViews must run before setListeners and populateFields, which dereference the view
        // fields, and loadVehicle must run before populateFields, which reads vehicleDetails.
        readArguments();
        bindViews();
        setListeners();
        loadVehicle();
        populateFields();
        return rootView;
    }
    private void bindViews() {
        carNameInput = rootView.findViewById(R.id.edt_car_name);
        colorInput = rootView.findViewById(R.id.edt_car_color_name);
        plateInput = rootView.findViewById(R.id.edt_car_plat);
        insuranceDateInput = rootView.findViewById(R.id.edt_car_insurance_renewal_date);
        submitButton = rootView.findViewById(R.id.btn_submit);
        progressView = rootView.findViewById(R.id.car_details_progress);
    }

    private void loadVehicle() {
        vehicleDetails = SessionManager.getInstance().getCurrentUser();
    }

    private void setListeners() {
        submitButton.setOnClickListener(this);
        insuranceDateInput.setOnClickListener(this);
        // Logs the screen-opened event each time the view is created, as part of wiring listeners.
        trackScreenOpened();
    }


    /**
     * Logs the tap, then builds a picker that opens on today's date unless the field already holds
     * a date.
     */
    private void showDatePicker() {
        LoggingHelper.getInstance().logEventWithJson("OnEditTap_InsExpDate_VehicleDetails", null);
        Calendar cal = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(requireContext(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // DatePicker months are zero-based, so dayOfMonth 5 with monthOfYear 2
                        // becomes text starting "5/3/".
                        String selectedDate = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                        insuranceDateInput.setText(selectedDate);
                        // Re-parses the new text with the same FORAMT_18 pattern that
                        // populateFields formats with and buildRequestBody parses with.
                        expiryDate = StaticUtils.parseUtcDate(selectedDate,
                                DateFormat2.FORAMT_18.getPattern());
                    }
                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));


        // When the field already has text, the picker is moved from today to that stored date
        // instead.
        if (!TextUtils.isEmpty(insuranceDateInput.getText())) {
            expiryDate = StaticUtils.parseUtcDate(insuranceDateInput.getText().toString(),
                    DateFormat2.FORAMT_18.getPattern());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(expiryDate);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            datePickerDialog.getDatePicker().updateDate(year, month, day);
        }
        //set mindate selectable
        datePickerDialog.getDatePicker().setMinDate(new Date().getTime());
        datePickerDialog.show();
    }

    /**
     * Produces {"vehicleDetails": {carMake, carColor, plateNumber, insuranceExpiryDate}} from the
     * current field text, where the insurance value is the Date parsed with FORAMT_18 rather than
     * the typed text.
     */
    private Map<String, Object> buildRequestBody() {
        Map<String, Object> requestMap = new HashMap<>();
        Map<String, Object> vehicleDetailsMap = new HashMap<>();
        String carMakeName = carNameInput.getText().toString();
        if (carMakeName != null) {
            vehicleDetailsMap.put("carMake", carMakeName);
        }
        String carColor = colorInput.getText().toString();
        if (carColor != null) {
            vehicleDetailsMap.put("carColor", carColor);
        }
        String plateNumber = plateInput.getText().toString();
        if (plateNumber != null) {
            vehicleDetailsMap.put("plateNumber", plateNumber);
        }
        String insExpDate = insuranceDateInput.getText().toString();
        if (insExpDate != null) {
            vehicleDetailsMap.put("insuranceExpiryDate", StaticUtils.parseUtcDate(insExpDate,
                    DateFormat2.FORAMT_18.getPattern()));
        }
        requestMap.put("vehicleDetails", vehicleDetailsMap);

        return requestMap;
    }


    private void submitCarDetails() {
        // Without a network connection only a toast is shown and no request is sent.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            // Shows the progress view before the request, and saveCallback hides it when a result
            // arrives.
            showProgress();
            final Map<String, Object> requestBody = buildRequestBody();
            SessionManager.getInstance()
                    .updateUserData(requestBody, "saveCarDetails",
                            saveCallback);
        } else {
            StaticUtils.showShortToast("Please check internet connection !!");
        }
    }

    /**
     * On success it logs the update, shows a toast, then either opens the next screen or, when
     * opened from the menu, finishes the activity with RESULT_OK; when an exception is passed it
     * only hides the progress view.
     */
    private final UserDataCallback saveCallback = new UserDataCallback() {
        @Override
        public void onResult(@Nullable UserProfile vehicleDetails, Exception exception) {
            hideProgress();
            if (exception == null) {
                trackVehicleUpdated();
                StaticUtils.showShortToast("Vehicle Details Saved !!");
                if (!calledFromMenu) {
                    launchNextScreen();
                } else {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
            }
        }
    };

    private void trackScreenOpened() {
        LoggingHelper.getInstance().logEventWithJson(
                "Car Details Screen Opened", null);
    }

    private void trackVehicleUpdated() {
        LoggingHelper.getInstance()
                .logEventWithJson("Car Details Updated", null);
    }

    @Override
    public void onClick(View v) {
        // Submit triggers a save and a tap on the insurance field opens the date picker; any other
        // id does nothing.
        switch (v.getId()) {
            case R.id.btn_submit:
                submitCarDetails();
                return;
            case R.id.edt_car_insurance_renewal_date:
                showDatePicker();
        }

    }

    /**
     * Runs on the UI thread and asks LandingScreenResolver for the next activity using the
     * vehicleDetails field's state alias and the app config map, passing null as the state when
     * there is no profile.
     */
    private void launchNextScreen() {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Map<String, Object> configMap = AppConfigStore.getInstance().getConfigMap();
                    Class<?> nextActivity =
                            LandingScreenResolver.getInstance()
                                    .getLandingActivity(
                                            vehicleDetails != null
                                                    ? vehicleDetails.getStateAlias() : null,
                                            configMap);
                    // A profile whose work email is not marked updated goes to WorkEmailActivity
                    // instead of the resolved landing screen.
                    if (vehicleDetails != null && !vehicleDetails.isWorkEmailUpdatedAlias()) {
                        nextActivity = WorkEmailActivity.class;
                    }

                    // startActivityForResult needs the fragment attached, so nothing starts if it
                    // was detached by the time the runnable runs; the request code is 150.
                    if (isAdded()) {
                        final Intent intent = new Intent(activity, nextActivity);
                        startActivityForResult(intent, 150);
                    }
                }
            });
        }
    }


    /**
     * Each input is filled only when both the profile and that value exist, otherwise the layout's
     * initial text stays.
     */
    private void populateFields() {
        if (vehicleDetails != null && vehicleDetails.getCarMakeAlias() != null) {
            String carMake = vehicleDetails.getCarMakeAlias();
            if (carMake != null) {
                carNameInput.setText(carMake);
            }
        }

        if (vehicleDetails != null && vehicleDetails.getCarColorAlias() != null) {
            String carColor = vehicleDetails.getCarColorAlias();
            if (carColor != null) {
                colorInput.setText(carColor);
            }
        }

        if (vehicleDetails != null && vehicleDetails.getPlateNumberAlias() != null) {
            String carPlateNumber = vehicleDetails.getPlateNumberAlias();
            if (carPlateNumber != null) {
                plateInput.setText(carPlateNumber);
            }
        }

        if (vehicleDetails != null && vehicleDetails.getInsuranceExpiryDateAlias() != null) {
            // The stored insurance date is parsed with FORMAT_26 and reformatted with FORAMT_18 in
            // the default locale, so the field shows the format the picker and buildRequestBody
            // parse.
            final Date date =
                    StaticUtils.parseUtcDate(vehicleDetails.getInsuranceExpiryDateAlias(),
                            DateFormat2.FORMAT_26.getPattern());
            //get expiry date in required date format
            final SimpleDateFormat sdfView =
                    new SimpleDateFormat(DateFormat2.FORAMT_18.getPattern(), Locale.getDefault());
            if (date != null) {
                String formattedDate = sdfView.format(date);
                insuranceDateInput.setText(formattedDate);
                // Keeps expiryDate in step with the text just shown.
                expiryDate =
                        StaticUtils.parseUtcDate(formattedDate, DateFormat2.FORAMT_18.getPattern());
            }
        }
    }

    /**
     * Posts the visibility change through runOnUiThread so the save callback can call it from any
     * thread, and skips it when the activity is gone or finishing.
     */
    public void hideProgress() {
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressView.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Same guards and posting as hideProgress, but makes the progress view visible.
     */
    public void showProgress() {
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressView.setVisibility(View.VISIBLE);
                }
            });
        }
    }
}
