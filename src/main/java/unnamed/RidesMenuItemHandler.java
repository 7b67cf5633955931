/*
 * Handles ride menu and overlay actions for a HomeActivity. "SOS" opens a confirm dialog that
 * cannot be cancelled; its OK button gets the device location and sends it with the current ride.
 * "Hide Contact" opens the profile editor, and the safety and etiquette callbacks open a bottom
 * sheet filled with strings for the current ride id. The ride, ride id and extras come in through
 * setters and are read later by these actions, so they should be set before the matching action
 * runs.
 */
package unnamed;

import android.content.Intent;
import android.location.Location;

import co.soldario.R;
import co.soldario.activity.BaseAppCompatActivity;
import co.soldario.activity.EditProfileActivity;
import co.soldario.home.HomeActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;
import java.util.Map;

/*
 * Handler for menu item options.
 */
@Instrumented
public class RidesMenuItemHandler implements RideEtiquetteListener, SafetyListener {

    private RideMatch ride;
    private final ResponseModel locationHandler;
    private final BaseAppCompatActivity activity;
    /**
     * Replaced on every setExtrasJson call, and an empty map when that JSON was null.
     */
    private Map<String, Object> extras;
    private String rideId;

    /**
     * Every button press dismisses the dialog; only the dialog_ok_btn id sends the location first.
     */
    private ConfirmDialog.ConfirmListener dialogListener = new ConfirmDialog.ConfirmListener() {
        @Override
        public void onButtonClick(int buttonId, ConfirmDialog dialog) {
            switch (buttonId) {
                case R.id.dialog_ok_btn:
                    sendCurrentLocation();
                    break;
            }
            dialog.dismiss();
        }
    };

    public RidesMenuItemHandler(BaseAppCompatActivity mActivity, ResponseModel mResponseModel) {
        this.activity = mActivity;
        this.locationHandler = mResponseModel;
        this.initialize();
    }

    private void initialize() {
        registerHandler();
    }

    private void registerHandler() {
        // The cast throws ClassCastException unless the activity is a HomeActivity; the null check
        // only covers a null activity.
        HomeActivity homeActivity = (HomeActivity) activity;
        if (homeActivity != null)
            homeActivity.setOverlayListener(this);
    }

    /*
     * Sending current location
     */
    private void sendCurrentLocation() {
        LocationHelper helper = new LocationHelper();
        LocationHelper.updatesEnabled = false;
        helper.start(activity, new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(Location location) {
                // Without a connection the location is dropped and only a toast is shown.
                if (StaticUtils.isConnected(activity)) {
                    // The ride comes from setRide and is null until that is called.
                    locationHandler.sendLocation(ride, location);
                } else {
                    StaticUtils.showShortToast("Please turn on internet connection !!");
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
        helper.stop();
    }

    /*
     * Starting edit profile activity
     */
    private void openEditProfile() {
        // Start EditProfileActivity
        Intent homeIntent = new Intent(activity, EditProfileActivity.class);
        // Adds a displayBackButton extra set to true for the profile screen to read.
        homeIntent.putExtra("displayBackButton", true);
        activity.startActivity(homeIntent);
    }

    /*
     * Parse menu item extras.
     */
    private void parseExtras(String extrasJson) {
        // Resets first, so null input leaves an empty map rather than the previous extras.
        extras = new HashMap<>();
        if (extrasJson != null) {
            Gson gson = new Gson();
            // Gson fills a Map<String, Object> with its default types, so JSON numbers arrive as
            // Double; for example, {"seats": 3} yields 3.0.
            extras = GsonInstrumentation.fromJson(gson, extrasJson, new TypeToken<Map<String, Object>>() {
            }.getType());
        }
    }

    /*
     * Display emergency dialog
     */
    private void showEmergencyDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(activity, dialogListener);
        confirmDialog.setTitle("Emergency Warning");
        confirmDialog.setMessage("This will send an SMS text to your emergency contacts and an alarm to Northwind support.  Do not test or play with this feature else your account will be flagged/blocked.");
        confirmDialog.setPositiveButton("Continue");
        confirmDialog.setNegativeButton("Cancel");
        // Back presses and outside taps do not close it, so it closes through a button press,
        // which dialogListener handles.
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    /*
     * Menu item callback
     */
    @Override
    public void onItemSelected(String menuItem) {
        // Matching is exact and case-sensitive, and other labels do nothing. A null label throws
        // NullPointerException from the string switch.
        switch (menuItem) {
            case "SOS":
                showEmergencyDialog();
                break;
            case "Hide Contact":
                openEditProfile();
                break;
        }
    }

    @Override
    public void onSafetyClicked(boolean isHome) {
        showSafetyDialog(isHome);
    }

    @Override
    public void onEtiquetteClicked(boolean isHome) {
        showEtiquetteDialog(isHome);
    }

    public void showEtiquetteDialog(boolean isHome) {
        try {
            // Does nothing when there is no activity or it is finishing.
            if (activity != null && !activity.isFinishing()) {
                activity.getSupportFragmentManager();
                RideEtiquetteBottomSheet etiquetteDialog = new RideEtiquetteBottomSheet(isHome, "RIDE_ETIQUETTE");
                // Text comes from RideStringProvider under the RIDE_ETIQUETTE key for the current
                // rideId, which stays null until setRideId is called.
                etiquetteDialog.setEtiquettes(RideStringProvider.getInstance().getString("RIDE_ETIQUETTE",rideId));
                etiquetteDialog.setListener(this);
                etiquetteDialog.show(activity.getSupportFragmentManager(), etiquetteDialog.getTag());
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.logError("RidesMenuItemHandler", e);
        }
    }

    /**
     * Same flow as showEtiquetteDialog, but the RIDE_SAFETY key selects both the sheet type and
     * its strings.
     */
    public void showSafetyDialog(boolean isHome) {
        try {
            if (activity != null && !activity.isFinishing()) {
                activity.getSupportFragmentManager();
                RideEtiquetteBottomSheet safetyDialog = new RideEtiquetteBottomSheet(isHome, "RIDE_SAFETY");
                safetyDialog.setEtiquettes(RideStringProvider.getInstance().getString("RIDE_SAFETY",rideId));
                safetyDialog.setListener(this);
                safetyDialog.show(activity.getSupportFragmentManager(), safetyDialog.getTag());
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.logError("RidesMenuItemHandler", e);
        }
    }

    /**
     * Parses right away, so later reads of extras reflect the most recent call.
     */
    public void setExtrasJson(String extrasJson){
        this.parseExtras(extrasJson);
    }

    public void setRideId(String rideId) {
        this.rideId = rideId;
    }

    public void setRide(RideMatch ride) {
        this.ride = ride;
    }
}
