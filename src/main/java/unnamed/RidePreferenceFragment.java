/*
 * Drives a screen where the user picks a role (rider, car owner or bike owner), a start and an end
 * address and an optional via route, then saves a commuting ride preference for both the outbound
 * and the return trip. Addresses come from three sources: the saved preference, reverse geocoding
 * of the GPS fix, or the search and via screens started for a result. Each address change goes
 * through setStartPlace or setEndPlace into the shared RideMapper singleton, which refreshRoutes
 * then uses to request the outbound route (mode 14) and the return route (mode 15).
 * onRoutesReceived copies distance, bounds, polyline and steps into fields, and buildRequestParams
 * and buildReturnParams turn those fields into two parameter maps. On submit, saveRidePreference
 * merges the two maps into one create or update request, and a successful reply is cached before
 * the time screen opens.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;

import co.soldario.Exception.SoldarioException;
import co.soldario.R;
import co.soldario.activity.BaseAppCompatActivity;
import co.soldario.activity.ViaRouteScreenActivity;
import co.soldario.application.MainApplication;
import co.soldario.receiver.NetworkConnectivityReceiver;
import co.soldario.ridepreference.RidePreferenceActivity;
import co.soldario.ridepreference.RidePreferenceTimeActivity;
import co.soldario.search.route.view.SearchRouteActivity;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The fragment is its own listener for clicks, radio changes, GPS fixes, geocode replies and route
 * replies, so most of its state lives in the fields below and is shared by all of those callbacks.
 */
@SuppressLint("SetTextI18n")
@Instrumented
public class RidePreferenceFragment extends HiltComponentFragment implements
        View.OnClickListener, RadioGroup.OnCheckedChangeListener,
        LocationHelper.LocationCallback, GeocodeCallback, AddressResultCallback {


    /**
     * Its OnCheckedChangeListener is onCheckedChanged, which fires for programmatic setChecked
     * calls as well as for taps, so selecting a radio in code also updates userType and
     * vehicleType.
     */
    private RadioGroup userTypeGroup;

    /**
     * Exactly one of these is checked once a role is chosen, and updatePrice reads their checked
     * state to pick which fare to apply.
     */
    private RadioButton riderRadio;
    private RadioButton carOwnerRadio;
    private RadioButton bikeRadio;

    /**
     * Icon and label pairs inside the role tiles; the highlight methods paint the chosen tile's
     * pair white and the other two black.
     */
    private TextView riderFilterIcon;
    private TextView riderFilterLabel;
    private TextView carOwnerFilterIcon;
    private TextView carOwnerFilterLabel;
    private TextView bikeFilterIcon;
    private TextView bikeFilterLabel;
    private TextView gpsLabel;
    private TextView swapLabel;
    private TextView userMessageLabel;
    private TextView startTitleLabel;
    private TextView endTitleLabel;
    private TextView viaAddressLabel;
    private TextView editPriceLabel;

    /**
     * Source tag passed to SourceLabels.combine when routes are requested, set just before
     * refreshRoutes by the swap and geocode paths, and set to "GEO_CODE" while a geocode is still
     * in flight.
     */
    private String routeSource;

    private RelativeLayout gpsContainer;

    private RelativeLayout toggleContainer;
    private RelativeLayout viaContainer;

    private RelativeLayout editPriceContainer;
    /**
     * Copied from the current user in loadCurrentUser and again at the start of every updatePrice,
     * and prefixed to every price label.
     */
    private String currencySymbol;

    private TextView homeAddressLabel;
    private TextView officeAddressLabel;

    private Button submitButton;
    private RelativeLayout carFilterLayout;
    private RelativeLayout bikeFilterLayout;
    private RelativeLayout riderFilterLayout;

    private LinearLayout homeLayout;
    private LinearLayout officeLayout;
    private LinearLayout viaLayout;


    /**
     * Seats offered or wanted on the outbound trip; selectUserTypeRadio resets it to 3 for a car
     * and 1 otherwise, and a saved preference with a positive count overrides that.
     */
    int seats = 1;
    /**
     * Return-trip seats, which follow seats whenever selectUserTypeRadio runs and otherwise come
     * from the saved preference.
     */
    int returnSeats = 1;

    /**
     * Start and end coordinates of the outbound trip; the return trip runs officeLocation to
     * homeLocation, and swapDirection exchanges the two.
     */
    private LatLng homeLocation = null;
    private LatLng officeLocation = null;
    /**
     * Bounding box of the chosen outbound route, sent as northEastPoint and southWestPoint in the
     * request.
     */
    private LatLng northEastPoint = null;
    private LatLng southWestPoint = null;
    private String overviewPolyline;
    /**
     * Via points as maps with an "address" string and a "location" list in [longitude, latitude]
     * order, the shape the request body uses; the return trip sends the same list reversed.
     */
    private List<Map<String, Object>> wayPoints;

    /**
     * Route summaries shown as the via label: startViaAddress describes the outbound route and
     * endViaAddress the return route.
     */
    private String startViaAddress;
    private String endViaAddress;

    /**
     * Filled only by prepareReturnRouteData, which sets the return start to officeLocation and the
     * return end to homeLocation.
     */
    private LatLng returnStartLocation = null;
    private LatLng returnEndLocation = null;
    private LatLng returnNorthEast = null;
    private LatLng returnSouthWest = null;
    private String returnOverviewPolyline;

    /**
     * City and state of each end, needed by setStartPlace, setEndPlace and the build methods,
     * which skip a place whose city is null.
     */
    private String homeCity = null;
    private String officeCity = null;
    private String homeState = null;
    private String officeState = null;
    /**
     * Start as empty strings so that validateInputs can test their length before any address has
     * been picked.
     */
    private String homeAddress = "";
    private String officeAddress = "";

    /**
     * Holds "RIDER" or "DRIVER"; vehicleType is "CAR", "BIKE" or null for a rider, and
     * returnUserType is sent as the role for the return trip.
     */
    private String userType;
    private String vehicleType;
    private String returnUserType;

    /**
     * The RideMapper singleton, which keeps the start and end places that requestRoute,
     * requestReturnRoute and openViaRoute read back.
     */
    private RideMapper ridePreferenceManager;
    private RidePreferenceActivity activity;
    private View rootView;

    /**
     * Posts UI work from the background thread that onLocation starts.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Outbound and return distances in metres; a value of 0 means no usable route yet, and
     * validateInputs refuses to submit in that case.
     */
    private double tripDistance = 0.0;
    private double returnTripDistance = 0.0;

    /**
     * Route steps as stored in the saved preference; only swapDirection moves them once the screen
     * has loaded.
     */
    private io.realm.RealmList<RouteStep2> routeSteps = null;
    private io.realm.RealmList<RouteStep2> returnRouteSteps = null;

    /**
     * Step polylines in the request form, each a map with a single "overviewPolyline" entry, built
     * from saved steps or from a freshly fetched route.
     */
    private List<Map<String, Object>> routeStepMaps = null;
    private List<Map<String, Object>> returnRouteStepMaps = null;

    private View progressView;
    private PriceEditDialog priceEditor;
    /**
     * Price per seat shown to the user, with -1.0 meaning no price applies; saveRidePreference
     * sends a cost percentage only when this differs from costPerSeat.
     */
    private double displayedPrice = -1.0;
    /**
     * The stored preference being edited; when it has an id, submitPreference sends an update
     * instead of a create.
     */
    private RideRoute savedPreference;
    private UserProfile currentUser;

    RouteFetcher routeFetcher;

    /**
     * Every route from the last outbound lookup or search result, passed to the via screen so the
     * user can choose among them.
     */
    private List<Route> routeList;
    /**
     * Count of alternative routes shown in the via label, such as "(3 routes available)".
     */
    private int routeCount = 0;
    /**
     * Computed fare per seat for the current distance and role, rounded up to a whole unit by
     * updatePrice.
     */
    private double costPerSeat;
    private View progressBar;

    GeoLookup geocodeHelper;

    /**
     * Constant origin tag sent to the search and via screens and used as the prefix of
     * routeSource.
     */
    private final String origin = "RIDE_PREFERENCE";

    /**
     * True when the screen was opened from the menu; it skips the automatic GPS lookup and is the
     * only case in which the price can be edited.
     */
    private boolean isCalledFromMenu;
    private NetworkConnectivityReceiver networkReceiver;
    private boolean isReceiverRegistered;

    /**
     * Read from RideFeatures in onCreate so that bindViews, which runs later in onCreateView, can
     * show or hide the bike option.
     */
    private boolean showBikeOption = true;

    /**
     * Request bodies for the outbound and the return trip, filled in step by step as routes arrive
     * and merged into one map on submit.
     */
    private Map<String, Object> returnParams;
    private Map<String, Object> requestParams;
    private LocationHelper locationHelper;

    public RidePreferenceFragment() {
    }

    /**
     * Loads the body font for the message and a medium weight for the submit button; it needs
     * activity, so it only works after onCreate has run.
     */
    private void applyRegularFont() {
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Regular.ttf");

        userMessageLabel.setTypeface(typeface);


        typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Medium.ttf");

        submitButton.setTypeface(typeface);
    }

    /**
     * Sets the icon font on every icon view, then puts a single glyph character into each one, so
     * each label renders as an icon and not as text.
     */
    private void applyIconFont() {
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/icomoon.ttf");

        gpsLabel.setTypeface(typeface);
        swapLabel.setTypeface(typeface);
        riderFilterIcon.setTypeface(typeface);
        carOwnerFilterIcon.setTypeface(typeface);
        bikeFilterIcon.setTypeface(typeface);
        editPriceLabel.setTypeface(typeface);

        // Glyph code points inside the icon font.
        char locationIconChar = (char) 0xe63d;
        char swapIconChar = (char) 0xe931;

        char riderFilterIconChar = (char) 0xe939;
        char carFilterIconChar = (char) 0xe937;
        char bikeFilterIconChar = (char) 0xe938;

        gpsLabel.setText(String.valueOf(locationIconChar));
        swapLabel.setText(String.valueOf(swapIconChar));
        riderFilterIcon.setText(String.valueOf(riderFilterIconChar));
        carOwnerFilterIcon.setText(String.valueOf(carFilterIconChar));
        bikeFilterIcon.setText(String.valueOf(bikeFilterIconChar));

        // Starts all three role icons in the same unselected colour; the highlight methods repaint
        // them once a role is chosen.
        bikeFilterIcon.setTextColor(getResources().getColor(R.color.voucher_new_text_color1));
        carOwnerFilterIcon.setTextColor(getResources().getColor(R.color.voucher_new_text_color1));
        riderFilterIcon.setTextColor(getResources().getColor(R.color.voucher_new_text_color1));

    }


    /**
     * Looks up every view from rootView, so it must run after inflation in onCreateView and before
     * setupViews, which wires listeners onto these views.
     */
    private void bindViews() {


        // Initialize Views

        userTypeGroup = rootView.findViewById(R.id.userTypeGroup);
        riderRadio = rootView.findViewById(R.id.rider_radioBtn);
        carOwnerRadio = rootView.findViewById(R.id.car_owner_radioBtn);
        bikeRadio = rootView.findViewById(R.id.bike_radioBtn);

        riderFilterIcon = rootView.findViewById(R.id.rider_filter_icon);
        riderFilterLabel = rootView.findViewById(R.id.rider_filter_label);

        carOwnerFilterIcon = rootView.findViewById(R.id.car_owner_filter_icon);
        carOwnerFilterLabel = rootView.findViewById(R.id.car_owner_filter_lable);

        bikeFilterIcon = rootView.findViewById(R.id.bike_filter_icon);
        bikeFilterLabel = rootView.findViewById(R.id.bike_filter_lable);

        gpsLabel = rootView.findViewById(R.id.gps_lable);
        swapLabel = rootView.findViewById(R.id.swap_lable);

        userMessageLabel = rootView.findViewById(R.id.user_message_one);
        startTitleLabel = rootView.findViewById(R.id.startTitleLabel);
        endTitleLabel = rootView.findViewById(R.id.endTitleLabel);

        viaAddressLabel = rootView.findViewById(R.id.via_address_lable);
        editPriceLabel = rootView.findViewById(R.id.edit_price_lable);

        gpsContainer = rootView.findViewById(R.id.gps_container);

        toggleContainer = rootView.findViewById(R.id.toggle_container);
        viaContainer = rootView.findViewById(R.id.viaRelLayout);

        editPriceContainer = rootView.findViewById(R.id.editPriceLayout);

        homeAddressLabel = rootView.findViewById(R.id.home_address_lable);
        officeAddressLabel = rootView.findViewById(R.id.office_address_lable);

        submitButton = rootView.findViewById(R.id.submitBtn);

        carFilterLayout = rootView.findViewById(R.id.car_filter_layout);
        bikeFilterLayout = rootView.findViewById(R.id.bike_filter_layout);
        riderFilterLayout = rootView.findViewById(R.id.rider_filter_layout);

        homeLayout = rootView.findViewById(R.id.homeLinearLayout);
        officeLayout = rootView.findViewById(R.id.officeLinearLayout);
        viaLayout = rootView.findViewById(R.id.viaLinearLayout);

        progressBar = rootView.findViewById(R.id.ridePreferenceProgress);

        // This only reflects showBikeOption; hideBikeIfDisabled runs later and can still hide the
        // bike option, so the bike option is shown only when both flags allow it.
        if (showBikeOption) {
            bikeRadio.setVisibility(View.VISIBLE);
            bikeFilterLayout.setVisibility(View.VISIBLE);
        } else {
            bikeRadio.setVisibility(View.GONE);
            bikeFilterLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Updates the start fields and label, then pushes the place into RideMapper so later route
     * requests see it; it does nothing unless location, address and city are all non-null, and
     * state may be null or empty.
     */
    private void setStartPlace(LatLng location, String address, String city, String state) {
        if (location != null && address != null && city != null) {
            homeLocation = location;
            homeAddressLabel.setText(address);
            homeCity = city;
            homeAddress = address;
            homeState = state;

            // The RideMapper copy is what requestRoute sends, so a start that only reached the
            // fields and not the mapper would not affect routing.
            if (ridePreferenceManager != null) {
                ridePreferenceManager.setStartPlace(location, address, city);
            }
        }
    }

    /**
     * Copies the saved preference into fields and views, or, when there is none, applies only the
     * current user's role; errors are logged and reported, not thrown.
     */
    private void updateUi() {
        try {
            if (savedPreference != null) {
                // Both maps are rebuilt from the saved preference, so a later save edits a copy of
                // the stored values and does not start from empty.
                requestParams = RideMapper.getInstance().toRidePreferenceRequest(savedPreference);
                returnParams = RideMapper.getInstance().toReturnRideRequest(savedPreference);
                homeAddress = savedPreference.getStartAddress();
                officeAddress = savedPreference.getEndAddress();

                homeAddressLabel.setText(homeAddress);
                officeAddressLabel.setText(officeAddress);

                startViaAddress = savedPreference.getStartViaAddress();
                endViaAddress = savedPreference.getEndViaAddress();
                // Long summaries are cut for the label: a 20-character summary becomes its first
                // 12 characters plus ".." and then " (tap to change)".
                if (startViaAddress != null) {
                    String viaLabel = startViaAddress;
                    if (viaLabel.length() >= 12) {
                        viaLabel = viaLabel.substring(0, 12) + "..";
                    }
                    viaLabel = viaLabel + " (tap to change)";
                    viaAddressLabel.setText(viaLabel);
                }

                // With no separate return summary, the return trip borrows the outbound one.
                if (endViaAddress == null) {
                    endViaAddress = startViaAddress;
                }

                tripDistance = savedPreference.getDistanceInMeter();
                // A saved return distance of 0 or less falls back to the outbound distance; for
                // example 0.0 and 12000 gives 12000.
                returnTripDistance = savedPreference.getReturnDistanceInMeter() > 0.0 ? savedPreference.getReturnDistanceInMeter() : tripDistance;

                // selectUserType checks a radio, which fires onCheckedChanged and resets
                // returnUserType to userType, so the saved return role has to be applied after
                // this call to survive.
                if (savedPreference.getUserType() != null) {
                    userType = savedPreference.getUserType();
                    vehicleType = savedPreference.getVehicleType();
                    selectUserType(userType, vehicleType);
                    if (savedPreference.getReturnUserType() != null) {
                        returnUserType = savedPreference.getReturnUserType();
                    }
                } else if (currentUser != null && currentUser.getUserType() != null) {
                    userType = currentUser.getUserType();
                    returnUserType = userType;
                    if (currentUser.getVehicleType() != null) {
                        vehicleType = currentUser.getVehicleType();
                    }
                    selectUserType(userType, vehicleType);
                }

                // A preference saved without seats keeps the seats of its user type.
                seats = savedPreference.getSeats() > 0 ? savedPreference.getSeats() : seats;

                // Falls back to the outbound seats, so a preference saved with 2 seats and no
                // return seats reloads as 2 and 2.
                returnSeats = savedPreference.getReturnSeats() > 0 ? savedPreference.getReturnSeats() : seats;

                // Coordinates are rebuilt from the stored primitives; a stored 0,0 still produces
                // a LatLng, so these fields are never null after a load.
                homeLocation = new LatLng(savedPreference.getStartLatitude(), savedPreference.getStartLongitude());
                officeLocation = new LatLng(savedPreference.getEndLatitude(), savedPreference.getEndLongitude());

                northEastPoint = new LatLng(savedPreference.getNorthEastLatitude(), savedPreference.getNorthEastLongitude());
                southWestPoint = new LatLng(savedPreference.getSouthWestLatitude(), savedPreference.getSouthWestLongitude());
                overviewPolyline = savedPreference.getOverviewPolyline();
                // The return polyline defaults to the outbound one and is replaced below only when
                // the preference stores its own.
                returnOverviewPolyline = overviewPolyline;
                routeSteps = savedPreference.getSteps();

                returnRouteSteps = savedPreference.getReturnSteps();

                if (routeSteps != null) {
                    routeStepMaps = RideMapper.getInstance().toPolylineSteps(routeSteps);
                }

                if (returnRouteSteps != null) {
                    returnRouteStepMaps = RideMapper.getInstance().toPolylineSteps(returnRouteSteps);
                }

                // This fallback runs after returnRouteStepMaps has been built, so the request maps
                // stay null while the stored steps list is shared.
                if (returnRouteSteps == null) {
                    returnRouteSteps = routeSteps;
                }

                if (savedPreference.getReturnOverviewPolyline() != null) {
                    returnOverviewPolyline = savedPreference.getReturnOverviewPolyline();
                }

                // Rebuilds the via points in request form, with each location as [longitude,
                // latitude]; a null entry still adds an empty map so the list keeps its length and
                // order.
                io.realm.RealmList<SavedWayPoint> realmMap = savedPreference.getWayPoints();
                if (realmMap != null) {
                    wayPoints = new ArrayList<>();
                    for (int i = 0; i < realmMap.size(); i++) {
                        SavedWayPoint savedWayPoint = realmMap.get(i);
                        Map<String, Object> dMap = new HashMap<>();
                        if (savedWayPoint != null) {
                            dMap.put("address", savedWayPoint.getAddress());

                            List<Double> dList = new ArrayList<>();
                            dList.add(savedWayPoint.getLongitude());
                            dList.add(savedWayPoint.getLatitude());

                            dMap.put("location", dList);
                        }
                        wayPoints.add(dMap);
                    }
                }

                // A preference with via points hides the via picker.
                if (wayPoints != null) {
                    if (wayPoints.size() > 0) {
                        hideViaLayout();
                    }
                }

                homeCity = savedPreference.getHomeCity();
                officeCity = savedPreference.getOfficeCity();
                // Only the home state is restored, and it comes from the user profile, not from
                // the preference.
                if(currentUser != null){
                    homeState = currentUser.getState();
                }

                // The saved cost percentage is turned back into a price: with costPerSeat 60 (set
                // by updatePrice inside selectUserType above) and a saved 0.25, the label shows
                // 0.25 × 60 + 60 = 75 per seat; this is the inverse of the percentage that
                // saveRidePreference sends.
                if (priceEditor != null && priceEditor.hasPriceConfig()) {
                    double savedPrice = savedPreference.getCostPercentage();
                    if (savedPrice != -1.0 && savedPreference.getUserType() != null
                            && savedPreference.getUserType().equalsIgnoreCase("DRIVER") && isCalledFromMenu) {
                        editPriceContainer.setVisibility(View.VISIBLE);
                        displayedPrice = savedPrice * costPerSeat + costPerSeat;
                        editPriceLabel.setText(currencySymbol + " " + Math.round(displayedPrice) + "/seat \uE907");
                    }
                }

                // These calls push the saved places into RideMapper with an empty state, so route
                // lookups and the via screen work without choosing the addresses again.
                setStartPlaceFromPreference();
                setEndPlaceFromPreference();
            } else if (currentUser != null && currentUser.getUserType() != null) {
                userType = currentUser.getUserType();
                returnUserType = userType;
                if (currentUser.getVehicleType() != null) {
                    vehicleType = currentUser.getVehicleType();
                }
                selectUserType(userType, vehicleType);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Analytics.getInstance().logException(e, "RidePreferenceFragment", "updateUI");
            ErrorReporter.report(activity, e, true);
        }
    }

    /**
     * Registers the fragment as the single handler; onClick and onCheckedChanged tell sources
     * apart by view id.
     */
    private void setClickListeners() {

        gpsContainer.setOnClickListener(this);
        toggleContainer.setOnClickListener(this);

        userTypeGroup.setOnCheckedChangeListener(this);

        editPriceContainer.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        riderRadio.setOnClickListener(this);
        carOwnerRadio.setOnClickListener(this);
        bikeRadio.setOnClickListener(this);

        homeLayout.setOnClickListener(this);
        officeLayout.setOnClickListener(this);
        viaLayout.setOnClickListener(this);

    }


    /**
     * Sets wording by phone number: a number containing "+91" gets Home and Work titles, any other
     * number gets Start and End, and a null number keeps the layout's titles with the generic
     * message.
     */
    private void setupViews() {

        String phoneNumber = SessionManager.getInstance().getPhoneNumber();
        String welcomeMsg = "Add home/office address and get more co-riders on your route.";

        if (phoneNumber != null) {

            if (phoneNumber.contains("+91")) {
                startTitleLabel.setText("Home");
                endTitleLabel.setText("Work");
                welcomeMsg = "Please enter your home and work address so we can find best co-riders for you.";
            } else {
                startTitleLabel.setText("Start");
                endTitleLabel.setText("End");
                welcomeMsg = "Please enter your start and end address so we can find best co-riders for you.";
            }
        }
        userMessageLabel.setText(welcomeMsg);

        // progressView must be bound here because loadSavedPreference, which runs next in
        // onCreateView, may show it straight away.
        submitButton.setEnabled(true);
        progressView = rootView.findViewById(R.id.progressView);

        applyIconFont();
        applyRegularFont();
        setClickListeners();
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast, so the user sees one
     * message at a time.
     */
    private boolean validateInputs() {
        if (userType == null) {
            Toast.makeText(activity, "Are you Rider / Car Owner / Bike Owner ?", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Relies on the address fields being non-null, which their empty-string defaults provide
        // until an address is chosen.
        if (homeAddress.length() <= 0) {
            Toast.makeText(activity, "Please enter home address.", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (officeAddress.length() <= 0) {
            Toast.makeText(activity, "Please enter office address.", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (seats <= 0) {
            Toast.makeText(activity, "Please select proper seats.", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Matching addresses are rejected whatever their case, so "Main St" and "main st" count as
        // the same place.
        if (homeAddress.equalsIgnoreCase(officeAddress)) {
            Toast.makeText(activity, "Please select proper addresses.", Toast.LENGTH_SHORT).show();
            return false;
        }

        // A positive distance shows that a route was applied for the current pair of addresses;
        // geocoding resets it to 0 until routes return.
        if (tripDistance <= 0.0) {
            Toast.makeText(activity, "Please select proper addresses.", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Guard used before any address action, since route and via handling depend on the role.
     */
    private boolean validateUserType() {
        if (userType == null) {
            Toast.makeText(activity, "Are you Rider / Car Owner / Bike Owner ?", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    @Override
    @AddTrace(name = "RidePref_F_onCreate")
    public void onCreate(Bundle savedInstanceState) {
        Trace trace = FirebasePerformance.startTrace("RidePref_F_onCreate");
        super.onCreate(savedInstanceState);

        // Cast to the concrete activity because requestCurrentLocation needs its
        // requestLocationPermission.
        activity = (RidePreferenceActivity) getActivity();
        loadCurrentUser();

        initRidePreferenceManager();

        initPriceEditor();

        // Must run before bindViews, which reads showBikeOption.
        loadBikeFlag();

        trace.stop();
    }


    @AddTrace(name = "RidePref_F_onCreateView")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Trace trace = FirebasePerformance.startTrace("RidePref_F_onCreateView");

        // The order below matters: arguments set isCalledFromMenu before the location helper and
        // the GPS request read it, views are bound before setupViews uses them, and the saved
        // preference is loaded only once the labels exist.
        rootView = inflater.inflate(R.layout.fragment_my_rides_preferences_v2, container, false);
        readArguments();
        bindViews();
        setupViews();
        initLocationHelper();
        loadSavedPreference();
        logScreenOpened();
        hideBikeIfDisabled();
        requestCurrentLocationUnlessFromMenu();

        trace.stop();
        return rootView;
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered only when the flag says it was registered, and both the
        // flag and the reference are cleared afterwards.
        if (isReceiverRegistered) {
            if (getActivity() != null) {
                getActivity().unregisterReceiver(networkReceiver);
            }
            networkReceiver = null;
            isReceiverRegistered = false;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // routeFetcher replies through onRoutesReceived, so the listener is set again on every
        // resume.
        registerRouteFetcher();
    }


    /**
     * Recomputes costPerSeat and the price label from the current distance and checked role.
     */
    private void refreshPrice() {
        updatePrice();
    }

    /**
     * Appends to the kept list, or replaces its content when reset is true; every caller here
     * passes true, so the list always holds the latest result.
     */
    public void setRoutes(List<Route> routes, boolean reset) {
        if (routeList == null) {
            routeList = new ArrayList<>();
        }
        if (reset) {
            routeList.clear();
        }
        routeList.addAll(routes);
    }

    /**
     * Stores via points as request maps, taking each address from the places and each coordinate
     * from the route's own waypoint locations, matched by index.
     */
    public void setWayPoints(List<PlaceDetails> in, Route route) {
        List<Map<String, Object>> tempList = null;
        if (in != null && !in.isEmpty() && route != null) {
            tempList = new ArrayList<>();
            List<LatLng> routeWayPoints = route.getWayPointLocations();
            // When the route and the place list differ in length no points are kept, and wayPoints
            // ends up empty.
            if (routeWayPoints.size() == in.size()) {
                for (int i = 0; i < in.size(); i++) {
                    PlaceDetails details = in.get(i);
                    Map<String, Object> temp = new HashMap<>();
                    String address = details.getAddress();
                    if (address != null) {
                        temp.put("address", address);
                    }
                    // A null coordinate leaves an empty location list, which getWayPoints then
                    // skips because it needs two entries.
                    LatLng location = routeWayPoints.get(i);
                    List<Double> temp2 = new ArrayList<>();
                    if (location != null) {
                        temp2.add(location.longitude);
                        temp2.add(location.latitude);
                    }
                    temp.put("location", temp2);
                    tempList.add(temp);
                }
            }
        }
        // The same list object is reused and cleared, so its content is replaced rather than
        // merged.
        if (wayPoints == null) {
            wayPoints = new ArrayList<>();
        }
        wayPoints.clear();
        if (tempList != null) {
            wayPoints.addAll(tempList);
        }
    }

    /**
     * Returns null unless address, location and city are all set; state may still be null.
     */
    public PlaceDetails buildStartPlace() {
        PlaceDetails details = null;
        if (homeAddress != null && homeLocation != null && homeCity != null) {
            details = new PlaceDetails();
            details.setAddress(homeAddress);
            details.setLocation(homeLocation);
            details.setCity(homeCity);
            details.setState(homeState);
        }
        return details;
    }

    public List<Route> getRoutes() {
        return routeList;
    }

    /**
     * Return-trip end, built the same way from the office fields.
     */
    public PlaceDetails buildEndPlace() {
        PlaceDetails details = null;
        if (officeAddress != null && officeLocation != null && officeCity != null) {
            details = new PlaceDetails();
            details.setAddress(officeAddress);
            details.setLocation(officeLocation);
            details.setCity(officeCity);
            details.setState(officeState);
        }
        return details;
    }

    /**
     * Rebuilds places from the request maps: index 1 of each location list is the latitude and
     * index 0 the longitude, so [77.6, 12.9] becomes LatLng(12.9, 77.6).
     */
    public List<PlaceDetails> getWayPoints() {
        List<PlaceDetails> placeList = null;
        if (wayPoints != null) {
            placeList = new ArrayList<>();
            for (Map<String, Object> dMap : wayPoints) {
                PlaceDetails placeDetails = new PlaceDetails();
                // Values are read as Number because lists parsed from JSON may hold other numeric
                // types than Double.
                List<Number> dList = (List<Number>) dMap.get("location");
                if (dList != null && dList.size() > 1) {
                    Number lat = dList.get(1);
                    Number lng = dList.get(0);
                    LatLng temp = new LatLng(lat.doubleValue(), lng.doubleValue());
                    placeDetails.setLocation(temp);
                }
                String address = (String) dMap.get("address");
                if (address != null) {
                    placeDetails.setAddress(address);
                }
                placeList.add(placeDetails);
            }

        }
        return placeList;
    }

    /**
     * Packages start, end, via points and role for the search screen; missing parts are left
     * unset.
     */
    public RouteInfo buildRouteInformation() {
        RouteInfo routeInformation = new RouteInfo();
        PlaceDetails start = buildStartPlace();
        if (start != null) {
            routeInformation.setStartPlace(start);
        }
        PlaceDetails end = buildEndPlace();
        if (end != null) {
            routeInformation.setEndPlace(end);
        }
        List<PlaceDetails> points = getWayPoints();
        if (points != null) {
            routeInformation.setWayPoints(points);
        }

        // Any role other than "RIDER", including a null role, counts as a driver.
        routeInformation.setDriver(userType == null || !userType.equalsIgnoreCase("RIDER"));
        return routeInformation;
    }

    /**
     * Wrapped so that background callbacks can hide the progress bar, and skipped once the
     * activity is finishing.
     */
    public void hideRidePreferenceProgressOnUi() {
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(() -> hideRidePreferenceProgress());
        }
    }

    @Override
    public void onLocation(Location location) {
        // Address work starts on a new thread; fetchAddress posts its UI updates back through
        // mainHandler.
        new Thread(() -> handleLocation(location)).start();
    }

    @Override
    public void onRoutesReceived(List<Route> routes, Exception error, int mode, PlaceDetails start, PlaceDetails end) {
        // Mode 14 is the outbound reply that requestRoute asked for; the progress bar is hidden at
        // once, whatever the outcome.
        if (mode == 14) {
            hideRidePreferenceProgressOnUi();
            if (error == null) {
                try {
                    if (routes != null) {
                        if (ridePreferenceManager != null) {
                            // On success the first route is applied, routeCount feeds the via
                            // label, and the price is recomputed from the new distance.
                            routeCount = routes.size();
                            setRoutes(routes, true);
                            Route route = ridePreferenceManager.getFirstItem(routes);
                            applyRoute(route);
                            refreshPrice();
                        }
                    } else {
                        // No routes resets the distance to 0, so validateInputs blocks submitting
                        // until a lookup succeeds.
                        tripDistance = 0.0;
                        if (viaAddressLabel != null) {
                            viaAddressLabel.setText("");
                        }
                        startViaAddress = null;
                        Toast.makeText(MainApplication.getAppContext(), "No route found. Try again.",
                                Toast.LENGTH_SHORT).show();
                        logAddressError("RidePreferenceFragment : onRoutesReceived : 141", start, end);
                        hideRidePreferenceProgressOnUi();
                    }
                } catch (Exception e) {
                    hideRidePreferenceProgressOnUi();
                    e.printStackTrace();
                    Analytics.getInstance().logException(e, "RidePreferenceFragment", "onRoutesReceived : catch block");
                    logAddressError("RidePreferenceFragment : onRoutesReceived : 142", start, end);
                    tripDistance = 0.0;
                    if (viaAddressLabel != null) {
                        viaAddressLabel.setText("");
                    }
                    startViaAddress = null;
                }
            } else {
                hideRidePreferenceProgressOnUi();
                Toast.makeText(MainApplication.getAppContext(), "No route found. Try again.",
                        Toast.LENGTH_SHORT).show();
                Analytics.getInstance().logException(error, "RidePreferenceFragment", "onRoutesReceived : error block");
                logAddressError("RidePreferenceFragment : onRoutesReceived : 143", start, end);
                tripDistance = 0.0;
                if (viaAddressLabel != null) {
                    viaAddressLabel.setText("");
                }
                startViaAddress = null;
            }
        } else if (mode == 15) {
            // Mode 15 is the return reply from requestReturnRoute; on success only the return
            // fields change and the progress bar is left as it is.
            if (error == null) {
                try {
                    if (routes != null) {
                        if (ridePreferenceManager != null) {
                            Route route = ridePreferenceManager.getFirstItem(routes);
                            applyReturnRoute(route);
                        }
                    } else {
                        // A missing return route leaves returnTripDistance at 0, so
                        // buildReturnParams omits returnDistanceInMeter.
                        hideRidePreferenceProgressOnUi();
                        returnTripDistance = 0.0;
                    }
                } catch (Exception e) {
                    hideRidePreferenceProgressOnUi();
                    e.printStackTrace();
                    Analytics.getInstance().logException(e, "RidePreferenceFragment", "onReturnRoutesReceived : catch block");
                    logAddressError("RidePreferenceFragment : onRoutesReceived : 151", start, end);
                    returnTripDistance = 0.0;
                }
            } else {
                hideRidePreferenceProgressOnUi();
                Analytics.getInstance().logException(error, "RidePreferenceFragment", "onReturnRoutesReceived : error block");
                logAddressError("RidePreferenceFragment : onRoutesReceived : 152", start, end);
                returnTripDistance = 0.0;
            }
        }
    }

    /**
     * Required by the callback interface; failures reach onRoutesReceived through its error
     * argument.
     */
    @Override
    public void onError(Exception error) {

    }

    private void hideRidePreferenceProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Like the hide variant, posts to the UI thread only while the activity is alive.
     */
    public void showRidePreferenceProgressOnUi() {
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(() -> showRidePreferenceProgress());
        }
    }

    private void showRidePreferenceProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * progressView covers the screen while the saved preference is fetched, while progressBar
     * tracks route and save requests.
     */
    public void showProgressViewOnUi(){
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(() -> showProgressView());
        }
    }

    public void hideProgressViewOnUi() {
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(() -> hideProgressView());
        }
    }

    private void showProgressView(){
        if(progressView != null){
            progressView.setVisibility(View.VISIBLE);
        }
    }

    private void hideProgressView(){
        if(progressView != null){
            progressView.setVisibility(View.GONE);
        }
    }



    /**
     * Second bike gate, from FeatureFlags; it can only hide the option, never show it.
     */
    private void hideBikeIfDisabled() {
        FeatureFlags flags = FeatureFlags.getInstance();
        if (flags.isBikeDisabled()) {
            bikeRadio.setVisibility(View.GONE);
            bikeFilterLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only isScreenCalledFromMenu is read; with no arguments the flag stays false and the
     * automatic GPS lookup runs.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Handle arguments
            if (bundle.containsKey("isScreenCalledFromMenu")) {
                isCalledFromMenu = bundle.getBoolean("isScreenCalledFromMenu");
            }
        }
    }

    /**
     * Read in onCreate so bindViews has the value when views are bound.
     */
    private void loadBikeFlag() {
        showBikeOption = RideFeatures.INSTANCE.isBikeEnabled();
    }

    /**
     * The currency symbol is cached for price labels; a null user leaves it null.
     */
    private void loadCurrentUser() {
        currentUser = UserInformationHelper.getInstance().getCurrentUser();
        if (currentUser != null) {
            currencySymbol = currentUser.getCurrencySymbol();
        }
    }

    /**
     * The price editor is created up front, and hasPriceConfig later decides whether editing is
     * offered.
     */
    private void initPriceEditor() {
        priceEditor = new PriceEditDialog();
    }


    /**
     * Uses the locally stored preference when it already has a return distance; otherwise it
     * fetches from the server, and then only if the user has a preference id, with updateUi
     * running in the callback.
     */
    private void loadSavedPreference() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            if (currentUser != null) {

                String ridePreferenceId = currentUser.getRidePreferenceId();
                RidePreferenceManager ridePreferenceManager = RidePreferenceManager.getInstance();
                savedPreference = ridePreferenceManager.getRidePreference(ridePreferenceId);
                // The local RidePreferenceManager here shadows the RideMapper field of the same
                // name only inside this method.
                if (savedPreference == null || savedPreference.getReturnDistanceInMeter() <= 0.0) {
                    if (ridePreferenceId != null) {
                        showProgressViewOnUi();
                        RideMapper.getInstance().requestPreferences(savedPreferenceCallback);
                    }
                } else {
                    updateUi();
                }
            }
        }
    }

    /**
     * Replaces the saved preference with the server copy and redraws; a null preference with no
     * error leaves the screen as it is.
     */
    private final RideMapper.RidePreferenceCallback savedPreferenceCallback = new RideMapper.RidePreferenceCallback() {
        @Override
        public void onResult(RideRoute preference, Exception error) {
            hideProgressViewOnUi();
            if (error == null) {
                if (preference != null) {
                    savedPreference = preference;
                    updateUi();
                }
            } else {
                error.printStackTrace();
                Analytics.getInstance().logException(error, "RidePreferenceFragment", "fetchSavedRidePreferences");
            }
        }
    };

    /**
     * Turns the trip around: every outbound field swaps with its return counterpart and the via
     * points are reversed, then routes are fetched again for both directions.
     */
    private void swapDirection() {
        // Addresses are read from the labels, so a label and its field would both hold the swapped
        // text afterwards.
        String tempAddress = homeAddressLabel.getText().toString();
        String temp2Address = officeAddressLabel.getText().toString();
        homeAddressLabel.setText(temp2Address);
        officeAddressLabel.setText(tempAddress);
        homeAddress = temp2Address;
        officeAddress = tempAddress;
        LatLng tempLocation = homeLocation;
        homeLocation = officeLocation;
        officeLocation = tempLocation;

        String tempCity = homeCity;
        homeCity = officeCity;
        officeCity = tempCity;

        String tempState = homeState;
        homeState = officeState;
        officeState = tempState;

        // Swapping the polylines, steps, summaries and distances keeps the route data in line with
        // the swapped ends until the new routes arrive.
        String tempPolyline = overviewPolyline;
        overviewPolyline = returnOverviewPolyline;
        returnOverviewPolyline = tempPolyline;

        io.realm.RealmList<RouteStep2> tempRouteSteps = routeSteps;
        routeSteps = returnRouteSteps;
        returnRouteSteps = tempRouteSteps;

        List<Map<String, Object>> tempMaps2 = routeStepMaps;
        routeStepMaps = returnRouteStepMaps;
        returnRouteStepMaps = tempMaps2;

        String tempAddress2 = startViaAddress;
        startViaAddress = endViaAddress;
        endViaAddress = tempAddress2;

        double tDistance = tripDistance;
        tripDistance = returnTripDistance;
        returnTripDistance = tDistance;

        // Reversed in place, so via points stay in travel order for the new direction.
        if (wayPoints != null) {
            Collections.reverse(wayPoints);
        }

        // Re-sending both places updates RideMapper, which requestRoute reads; a side whose city
        // is null keeps its old place there.
        setEndPlace(officeLocation, officeAddress, officeCity, officeState);
        setStartPlace(homeLocation, homeAddress, homeCity, homeState);

        // Both maps are created on first use and then updated, so the swapped values replace the
        // old entries.
        buildRequestParams();
        buildReturnParams();

        routeSource = SourceLabels.combine(origin, "SWAP_DIRECTION");
        refreshRoutes();
    }

    /**
     * Loads the saved end into the fields and RideMapper with an empty state; it relies on
     * savedPreference being non-null, as updateUi ensures.
     */
    private void setEndPlaceFromPreference() {
        String address = savedPreference.getEndAddress();
        double longitude = savedPreference.getEndLongitude();
        double latitude = savedPreference.getEndLatitude();
        LatLng location = new LatLng(latitude, longitude);
        String city = savedPreference.getOfficeCity();
        if (address != null && city != null) {
            setEndPlace(location, address, city, "");
        }
    }

    /**
     * Saved start, handled the same way as the end.
     */
    private void setStartPlaceFromPreference() {
        String address = savedPreference.getStartAddress();
        double longitude = savedPreference.getStartLongitude();
        double latitude = savedPreference.getStartLatitude();
        LatLng location = new LatLng(latitude, longitude);
        String city = savedPreference.getHomeCity();
        if (address != null && city != null) {
            setStartPlace(location, address, city, "");
        }
    }

    /**
     * Counterpart of setStartPlace for the end; the same three values must be non-null or nothing
     * changes.
     */
    private void setEndPlace(LatLng location, String address, String city, String state) {
        if (location != null && address != null && city != null) {
            officeLocation = location;
            officeAddressLabel.setText(address);
            officeCity = city;
            officeAddress = address;
            officeState = state;
            if (ridePreferenceManager != null) {
                ridePreferenceManager.setEndPlace(location, address, city);
            }
        }

    }

    /**
     * Requests the location permission. On grant it fetches the current location and turns off
     * LocationHelper's auto request.
     */
    private void requestCurrentLocation() {
        // Shows the progress bar only after permission is granted; a denial leaves the screen
        // unchanged.
        activity.requestLocationPermission(new BaseAppCompatActivity.PermissionCallback() {
            @Override
            public void onGranted() {
                LocationHelper.updatesEnabled = false;
                locationHelper.start();

                showRidePreferenceProgressOnUi();
            }

            @Override
            public void onDenied() {

            }
        });
    }


    /**
     * Maps role strings to radios: "RIDER" picks the rider radio, "DRIVER" picks bike for vehicle
     * "BIKE" and car for anything else, and an unknown or null role selects nothing.
     */
    private void selectUserType(String userType, String vehicleType) {
        if (userType != null && userType.equalsIgnoreCase("RIDER")) {
            selectUserTypeRadio(R.id.rider_radioBtn);
        } else if (userType != null && userType.equalsIgnoreCase("DRIVER")) {
            if (vehicleType != null && vehicleType.equalsIgnoreCase("BIKE")) {
                selectUserTypeRadio(R.id.bike_radioBtn);
            } else {
                selectUserTypeRadio(R.id.car_owner_radioBtn);
            }
        }
    }

    /**
     * Checking a radio that was not checked fires onCheckedChanged, which sets userType and
     * vehicleType and calls this method once more; the second pass finds the radio already
     * checked, so it does not repeat further.
     */
    private void selectUserTypeRadio(int type) {
        // The price is reset and recomputed before the radio changes, so this first pass prices
        // with the radio that was checked on entry; the nested pass started by setChecked prices
        // with the new one.
        displayedPrice = -1.0;
        refreshPrice();
        if (type == R.id.rider_radioBtn) {
            // Riders get 1 seat and never see the via picker.
            riderRadio.setChecked(true);
            highlightRiderType();
            seats = 1;
            hideViaLayout();

        } else if (type == R.id.car_owner_radioBtn) {
            carOwnerRadio.setChecked(true);
            highlightCarType();
            seats = 3;
            // Car owners default to 3 seats and see the via picker only while no via points are
            // set.
            showViaIfNoRoutes();

        } else if (type == R.id.bike_radioBtn) {
            bikeRadio.setChecked(true);
            highlightBikeType();
            seats = 1;
            showViaIfNoRoutes();
        }
        // The return trip always starts with the same seat count as the outbound one.
        returnSeats = seats;
    }

    private void hideViaLayout() {
        viaContainer.setVisibility(View.GONE);
    }

    /**
     * Shows the via picker to drivers whose via list is null or empty; it never hides it, and
     * riders are left as they are.
     */
    private void showViaIfNoRoutes() {
        if (userType != null && userType.equalsIgnoreCase("DRIVER")) {
            if (wayPoints != null && wayPoints.size() == 0) {
                viaContainer.setVisibility(View.VISIBLE);
            }
            if (wayPoints == null) {
                viaContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sends the role, vehicle, city and state to the user profile after a successful save; without
     * a network nothing is sent.
     */
    private void updateRideProfile() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            Map<String, Object> updateMap = new HashMap<>();
            if (requestParams != null) {
                updateMap.put("userType", userType);
                if (vehicleType != null) {
                    updateMap.put("vehicleType", vehicleType);
                }
                if (homeCity != null && homeCity.length() > 0) {
                    updateMap.put("city", homeCity);
                }

                if (homeState != null && homeState.length() > 0) {
                    updateMap.put("state", homeState);
                }

                updateMap.put("profileUpdated", true);

            }
            // When requestParams is null the map stays empty and updateUserData is still called
            // with it.
            UserInformationHelper.getInstance().updateUserData(updateMap, "updateRidePreference", null);
        }
    }

    /**
     * From the menu the user already has a preference, so the GPS lookup waits for a tap on the
     * GPS button.
     */
    private void requestCurrentLocationUnlessFromMenu() {
        if (!isCalledFromMenu) {
            requestCurrentLocation();
        }
    }

    private void initLocationHelper() {
        locationHelper = new LocationHelper();
        locationHelper.initWithActivity(activity, this);
        // Unless the screen was opened from the menu, the GPS lookup starts at once through
        // requestCurrentLocationUnlessFromMenu.
        if (!isCalledFromMenu) {
            LocationHelper.updatesEnabled = false;
        }

    }

    /**
     * Keeps role fields in step with the radio group for taps and for programmatic checks alike,
     * then applies seats, colours and via visibility.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rider_radioBtn) {
            userType = "RIDER";
            vehicleType = null;
        }
        if (checkedId == R.id.car_owner_radioBtn) {
            userType = "DRIVER";
            vehicleType = "CAR";
        }
        if (checkedId == R.id.bike_radioBtn) {
            userType = "DRIVER";
            vehicleType = "BIKE";
        }

        returnUserType = userType;
        selectUserTypeRadio(checkedId);
    }

    /**
     * Address actions first require a role; submit runs the full validation and a network check
     * before saving.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.gps_container) {
            if (validateUserType()) {
                requestCurrentLocation();
            }
        } else if (id == R.id.toggle_container) {
            if (validateUserType()) {
                swapDirection();
            }
        } else if (id == R.id.homeLinearLayout) {
            if (validateUserType()) {
                openSearchRoute();
            }
        } else if (id == R.id.officeLinearLayout) {
            if (validateUserType()) {
                openSearchRoute();
            }
        } else if (id == R.id.viaLinearLayout) {
            if (validateUserType()) {
                openViaRoute();
            }
        } else if (id == R.id.submitBtn) {
            // Network is checked here and again inside saveRidePreference, which shows a different
            // message if it has dropped by then.
            if (validateInputs()) {
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    saveRidePreference();
                } else {
                    Toast.makeText(activity, "There is a network issue. Please try later", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (id == R.id.rider_radioBtn) {
            // A tap on a radio also changes the group's checked id, so onCheckedChanged may run
            // first with the same values; both paths set identical fields.
            userType = "RIDER";
            returnUserType = userType;
            vehicleType = null;

            selectUserTypeRadio(R.id.rider_radioBtn);
        } else if (id == R.id.car_owner_radioBtn) {
            userType = "DRIVER";
            returnUserType = userType;
            vehicleType = "CAR";

            selectUserTypeRadio(R.id.car_owner_radioBtn);
        } else if (id == R.id.bike_radioBtn) {
            userType = "DRIVER";
            returnUserType = userType;
            vehicleType = "BIKE";

            selectUserTypeRadio(R.id.bike_radioBtn);
        } else if (id == R.id.editPriceLayout) {
            if (priceEditor != null) {
                // The dialog gets the computed costPerSeat as its base and returns a whole-number
                // price.
                priceEditor.showEditPriceDialog(activity, costPerSeat, price -> onPriceSelected(price));
            }
        }
    }

    /**
     * The int price is stored as a double, so the label shows it with a decimal, such as 75.0 per
     * seat.
     */
    private void onPriceSelected(int price) {
        displayedPrice = price;
        displayedPrice = Math.ceil(displayedPrice);
        editPriceLabel.setText(currencySymbol + " " + displayedPrice + "/seat \uE907");
    }

    /**
     * Opens the search screen with the current route information as JSON; its reply arrives in
     * onActivityResult under request code 300.
     */
    private void openSearchRoute() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            Intent intent = new Intent(getActivity(), SearchRouteActivity.class);
            intent.putExtra("countryFilter", true);
            intent.putExtra("origin", origin);
            if (ridePreferenceManager != null) {
                String json = JsonUtils.toJson(buildRouteInformation());
                if (json != null) {
                    intent.putExtra("routeInformation", json);
                }
            }
            // The same request code is used whether the home or the office row was tapped; the
            // reply carries both ends.
            startActivityForResult(intent, 300);
        } else {
            StaticUtils.showShortToast("Please check internet connection !!");
        }
    }

    /**
     * Needs a route first; it sends the full route list when one exists, otherwise the start, end
     * and via places, and does nothing if neither is available.
     */
    private void openViaRoute() {
        if (tripDistance > 0) {
            Intent intent = new Intent(getActivity(), ViaRouteScreenActivity.class);
            intent.putExtra("origin", origin);

            List<Route> routeList = getRoutes();

            PlaceDetails start = null;
            PlaceDetails end = null;
            List<PlaceDetails> viaPoints = null;

            if (ridePreferenceManager != null) {
                start = ridePreferenceManager.getStartPlace();
                end = ridePreferenceManager.getEndPlace();
                viaPoints = ridePreferenceManager.toPlaces(wayPoints);
            }

            // The route list takes priority, so the via screen can offer the same alternatives as
            // the last lookup.
            if (routeList != null) {
                String json = JsonUtils.toJson(routeList);
                intent.putExtra("routes", json);
                startActivityForResult(intent, 200);
            } else if (start != null && end != null) {
                String startJson = JsonUtils.toJson(start);
                String endJson = JsonUtils.toJson(end);
                String viaPointsJson = JsonUtils.toJson(viaPoints);
                intent.putExtra("startPlace", startJson);
                intent.putExtra("endPlace", endJson);
                intent.putExtra("wayPoint", viaPointsJson);
                startActivityForResult(intent, 200);
            }


        }
    }


    /**
     * Routes replies by request code: 300 from search, 200 from the via screen; 1000 on cancel
     * only hides the progress bar, and 150 ends this activity with result 150.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 300) {
            if (data != null) {
                String json = data.getStringExtra("routeInformation");
                if (json != null) {
                    // The search reply is a RouteInfo as JSON; unparseable or missing data changes
                    // nothing.
                    RouteInfo info = (RouteInfo) JsonUtils.fromJson(json);
                    if (info != null) {
                        applySearchResult(info);
                    }
                }
            }
        } else if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_CANCELED) {
                hideRidePreferenceProgressOnUi();
            }
        } else if (requestCode == 150) {
            // Any reply under 150 closes the screen, whatever its result code or data.
            Intent intent = new Intent();
            activity.setResult(150, intent);
            activity.finish();
        } else if (requestCode == 200) {
            if (data != null) {
                // The via screen returns the chosen route and how many routes it offered; only the
                // outbound route is applied, and no new return route is requested here.
                String routeJson = data.getStringExtra("selectedRouteKey");
                routeCount = data.getIntExtra("routeCount", 0);
                if (routeJson != null) {
                    Route selectedRoute = (Route) JsonUtils.fromJson(routeJson);
                    applyRoute(selectedRoute);
                    refreshPrice();
                }
            }
        }
    }

    /**
     * Applies a search reply: the first route supplies the coordinates of both ends, the place
     * objects supply the text, city and state, and the rest follows that route.
     */
    private void applySearchResult(RouteInfo info) {
        if (info != null) {
            List<Route> list = info.getRoutes();
            if (list != null && list.size() > 0) {
                Route route = list.get(0);
                PlaceDetails start = info.getStartPlace();
                // Coordinates come from the route, not the place, so the stored location matches
                // where the route actually starts.
                LatLng startLatLng = route.getStartLocation();
                if (start != null && startLatLng != null) {
                    setStartPlace(startLatLng, start.getAddress(), start.getCity(), start.getState());
                }
                PlaceDetails end = info.getEndPlace();
                LatLng endLatLng = route.getEndLocation();
                if (end != null && endLatLng != null) {
                    setEndPlace(endLatLng, end.getAddress(), end.getCity(), end.getState());
                }

                List<PlaceDetails> wayPointList = info.getWayPoints();
                if (wayPointList != null && wayPointList.size() > 0) {
                    setWayPoints(wayPointList, route);
                } else {
                    // With no via points in the reply, the stored list is emptied so an old via
                    // does not survive a new search.
                    if (wayPoints == null) {
                        wayPoints = new ArrayList<>();
                    }
                    wayPoints.clear();
                }

                if (wayPointList != null && wayPointList.size() > 0) {
                    hideViaLayout();
                } else {
                    showViaIfNoRoutes();
                }

                // The search already returned outbound routes, so only the return route is
                // requested afterwards.
                setRoutes(list, true);
                routeCount = list.size();
                applyRoute(route);

                refreshPrice();

                requestReturnRoute();
            }
        }
    }

    /**
     * Takes the route's distance and summary as the outbound trip; a route with distance 0 or less
     * only shows a toast and leaves the fields alone.
     */
    private void applyRoute(Route route) {
        if (route != null) {
            long distance = route.getDistance();
            if (distance > 0) {
                tripDistance = distance;
                try {
                    String add = route.getSummary();
                    startViaAddress = add;
                    String viaLabel = add;
                    // A summary of 12 characters or more is cut to 12 plus ".." and followed by
                    // the route count; for example "Outer Ring Road" with 3 routes shows "Outer
                    // Ring R.. (3 routes available)".
                    if (viaLabel.length() >= 12) {
                        viaLabel = viaLabel.substring(0, 12) + "..";
                    }
                    viaLabel = viaLabel + " (" + routeCount + " routes available)";
                    if (viaAddressLabel != null) {
                        viaAddressLabel.setText(viaLabel);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Copies bounds, polyline and steps into fields and rebuilds the outbound request
                // map.
                prepareRouteData(route);
            } else {
                Toast.makeText(MainApplication.getAppContext(), "No route found. Try again.",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Return counterpart of applyRoute; it sets no label and shows no toast when the distance is
     * 0.
     */
    private void applyReturnRoute(Route route) {
        if (route != null) {
            final long distance = route.getDistance();
            if (distance > 0) {
                returnTripDistance = distance;
                try {
                    endViaAddress = route.getSummary();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                prepareReturnRouteData(route);
            }
        }
    }

    /**
     * Turns a route into request data: bounds, polyline, one map per step holding only its
     * polyline, distance and summary, then refreshes requestParams and logs the distance.
     */
    public void prepareRouteData(Route route) {
        if (route != null) {
            try {
                this.northEastPoint = route.getNorthEast();
                this.southWestPoint = route.getSouthWest();
                overviewPolyline = route.getOverviewPolyline();
                // If the route has no step list, the loop throws and the catch logs the exception,
                // leaving the earlier fields set and the params unchanged.
                List<RouteStep> stepList = route.getSteps();
                List<Map<String, Object>> tempList = new ArrayList<>();
                for (RouteStep s : stepList) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("overviewPolyline", s.getPolyline());
                    tempList.add(map);
                }
                routeStepMaps = tempList;

                tripDistance = route.getDistance();
                startViaAddress = route.getSummary();

                // Called after the fields are set so the new values reach requestParams.
                buildRequestParams();

                logDistanceCalculation((long) tripDistance, homeLocation, officeLocation, "Home-Office");
            } catch (Exception e) {
                e.printStackTrace();
                Analytics.getInstance().logException(e, "RidePreferenceFragment", "prepareRouteData");
            }
        }
    }

    /**
     * Return counterpart; the return endpoints are taken from the current office and home, as the
     * return trip runs back to home.
     */
    public void prepareReturnRouteData(Route route) {
        if (route != null) {
            try {
                returnStartLocation = officeLocation;
                returnEndLocation = homeLocation;
                returnNorthEast = route.getNorthEast();
                returnSouthWest = route.getSouthWest();

                returnOverviewPolyline = route.getOverviewPolyline();
                List<RouteStep> stepList = route.getSteps();
                List<Map<String, Object>> tempList = new ArrayList<>();
                for (RouteStep s : stepList) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("overviewPolyline", s.getPolyline());
                    tempList.add(map);
                }
                returnRouteStepMaps = tempList;

                returnTripDistance = route.getDistance();
                endViaAddress = route.getSummary();

                buildReturnParams();

                logDistanceCalculation((long) returnTripDistance, returnStartLocation, returnEndLocation, "Office-Home");
            } catch (Exception e) {
                e.printStackTrace();
                Analytics.getInstance().logException(e, "RidePreferenceFragment", "prepareReturnRouteData");
            }
        }
    }


    /**
     * Marks the rider tile as selected and the other two as unselected; the car and bike variants
     * below do the same for their own tiles.
     */
    public void highlightRiderType() {

        riderFilterIcon.setTextColor(getResources().getColor(R.color.whitecolor));
        carOwnerFilterIcon.setTextColor(getResources().getColor(R.color.black));
        bikeFilterIcon.setTextColor(getResources().getColor(R.color.black));
        riderFilterLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.rider_type_background_selected_v2));
        carFilterLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.car_type_background_v2));
        bikeFilterLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bike_type_background_v2));

        carOwnerFilterLabel.setTextColor(getResources().getColor(R.color.black));
        bikeFilterLabel.setTextColor(getResources().getColor(R.color.black));
        riderFilterLabel.setTextColor(getResources().getColor(R.color.whitecolor));
    }


    void highlightCarType() {

        carOwnerFilterIcon.setTextColor(getResources().getColor(R.color.whitecolor));
        bikeFilterIcon.setTextColor(getResources().getColor(R.color.black));
        riderFilterIcon.setTextColor(getResources().getColor(R.color.black));
        carFilterLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.car_type_background_selected_v2));
        riderFilterLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.rider_type_background_v2));
        bikeFilterLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bike_type_background_v2));

        carOwnerFilterLabel.setTextColor(getResources().getColor(R.color.whitecolor));
        bikeFilterLabel.setTextColor(getResources().getColor(R.color.black));
        riderFilterLabel.setTextColor(getResources().getColor(R.color.black));
    }

    public void highlightBikeType() {

        bikeFilterIcon.setTextColor(getResources().getColor(R.color.whitecolor));
        carOwnerFilterIcon.setTextColor(getResources().getColor(R.color.black));
        riderFilterIcon.setTextColor(getResources().getColor(R.color.black));
        bikeFilterLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bike_type_background_selected_v2));
        carFilterLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.car_type_background_v2));
        riderFilterLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.rider_type_background_v2));

        carOwnerFilterLabel.setTextColor(getResources().getColor(R.color.black));
        bikeFilterLabel.setTextColor(getResources().getColor(R.color.whitecolor));
        riderFilterLabel.setTextColor(getResources().getColor(R.color.black));
    }


    /**
     * Creates the outbound map on first use with timezone, routeDetails and costId, then writes
     * each route value that is set; fields that are null or 0 leave any earlier entry as it was.
     */
    private void buildRequestParams() {
        // A map loaded from the saved preference in updateUi skips this block and keeps the values
        // it came with.
        if (requestParams == null) {
            requestParams = new HashMap<>();
            requestParams.put("localTimezone", TimeZone.getDefault().getID());
            requestParams.put("routeDetails", true);
            // currentUser is dereferenced without a null check here.
            if(currentUser.getCostId() != null) {
                requestParams.put("costId", currentUser.getCostId());
            }
        }
        if (requestParams != null) {

            // Points are stored as [longitude, latitude]
            if (northEastPoint != null) {
                List<Double> dList = new ArrayList<>();
                dList.add(northEastPoint.longitude);
                dList.add(northEastPoint.latitude);
                requestParams.put("northEastPoint", dList);
            }
            if (southWestPoint != null) {
                List<Double> dList = new ArrayList<>();
                dList.add(southWestPoint.longitude);
                dList.add(southWestPoint.latitude);
                requestParams.put("southWestPoint", dList);
            }
            if (homeLocation != null) {
                List<Double> dList = new ArrayList<>();
                dList.add(homeLocation.longitude);
                dList.add(homeLocation.latitude);
                requestParams.put("startLocation", dList);
            }
            if (officeLocation != null) {
                List<Double> dList = new ArrayList<>();
                dList.add(officeLocation.longitude);
                dList.add(officeLocation.latitude);
                requestParams.put("endLocation", dList);
            }
            if (tripDistance > 0.0) {
                requestParams.put("distanceInMeter", tripDistance);
            }
            if (overviewPolyline != null) {
                requestParams.put("overviewPolyline", overviewPolyline);
            }
            if (routeStepMaps != null) {
                requestParams.put("steps", routeStepMaps);
            }
            if (startViaAddress != null) {
                requestParams.put("startViaAddress", startViaAddress);
            }
        }
    }

    /**
     * Prices one seat: the distance is converted to km or miles, rounded up, multiplied by the
     * role's fare from UserInformationHelper and rounded up again.
     */
    private void updatePrice() {
        double distance = 0;
        costPerSeat = 0.0;
        if (currentUser != null) {
            currencySymbol = currentUser.getCurrencySymbol();
        }
        // For 12500 m a km user gets 12.5 and a mile user gets 12500 / 1609.344 ≈ 7.77; a distance
        // of 0 leaves 0 and is only logged.
        if (tripDistance != 0) {
            if (currentUser != null && currentUser.getDistanceUnit() != null && "km".equalsIgnoreCase(currentUser.getDistanceUnit())) {
                distance = tripDistance / 1000.0;
            } else {
                distance = tripDistance / 1609.344;
            }
        } else {
            AppLogger.log("PostRidesFragment", "mTripDistanceInMeter : 0");
        }

        // Rounding up means 12.5 km is billed as 13 and 7.77 miles as 8.
        distance = Math.ceil(distance);

        // With no radio checked, costPerSeat stays 0 and displayedPrice keeps its old value.
        if (riderRadio.isChecked()) {
            UserInformationHelper userHelper = UserInformationHelper.getInstance();

            costPerSeat = distance * userHelper.getRiderFare(currentUser, distance);

            editPriceContainer.setVisibility(View.GONE);
            costPerSeat = Math.ceil(costPerSeat);
            displayedPrice = -1.0;

        } else {
            if (carOwnerRadio.isChecked()) {
                UserInformationHelper userHelper = UserInformationHelper.getInstance();
                costPerSeat = distance * userHelper.getDriverFare(currentUser, distance);
                costPerSeat = Math.ceil(costPerSeat);

                // Editing is offered only from the menu and only when a price config exists; the
                // label shows costPerSeat as a double, such as 60.0.
                if (priceEditor != null && priceEditor.hasPriceConfig() && isCalledFromMenu) {
                    editPriceContainer.setOnClickListener(this);
                    editPriceContainer.setVisibility(View.VISIBLE);
                    editPriceLabel.setText(currencySymbol + " " + costPerSeat + "/seat \uE907");
                } else {
                    editPriceContainer.setVisibility(View.GONE);
                }
                // Drivers start with the computed price as the shown price, so saving without an
                // edit sends a cost percentage of 0.
                displayedPrice = costPerSeat;
            } else if (bikeRadio.isChecked()) {
                UserInformationHelper userHelper = UserInformationHelper.getInstance();
                costPerSeat = distance * userHelper.getBikerFare(currentUser, distance);
                costPerSeat = Math.ceil(costPerSeat);
                if (priceEditor != null && priceEditor.hasPriceConfig() && isCalledFromMenu) {
                    editPriceContainer.setOnClickListener(this);
                    editPriceContainer.setVisibility(View.VISIBLE);
                    editPriceLabel.setText(currencySymbol + " " + costPerSeat + "/seat \uE907");
                } else {
                    editPriceContainer.setVisibility(View.GONE);
                }
                displayedPrice = costPerSeat;
            }
        }
    }

    /**
     * Fills both request maps from the current screen, merges them, and sends one create or update
     * call; any exception is logged and nothing is sent.
     */
    private void saveRidePreference() {
        try {
            // The labels are the source of the addresses sent, and the return addresses are the
            // same two with the ends swapped.
            String localHomeAddress = homeAddressLabel.getText().toString();
            String localOfficeAddress = officeAddressLabel.getText().toString();

            if (requestParams != null) {
                requestParams.put("startAddress", localHomeAddress);
                requestParams.put("endAddress", localOfficeAddress);

                // The edit is sent as a fraction of the computed fare: a shown 75 against a
                // computed 60 sends (75 - 60) / 60 = 0.25; no edit, or -1.0, sends 0.
                if (displayedPrice != -1.0 && Double.compare(costPerSeat, displayedPrice) != 0) {
                    requestParams.put("costPercentage", (displayedPrice - costPerSeat) / costPerSeat);
                } else {
                    requestParams.put("costPercentage", 0);
                }

                if(currentUser != null) {
                    requestParams.put("userId", currentUser.getUserId());
                }
                requestParams.put("userType", userType);

                // Riders send no vehicleType, so a stale entry from a saved driver preference is
                // removed.
                if (userType != null && userType.equalsIgnoreCase("RIDER")) {
                    requestParams.remove("vehicleType");
                } else if (vehicleType != null && !vehicleType.isEmpty()) {
                    requestParams.put("vehicleType", vehicleType);
                }

                // An empty via list removes both via keys, so a cleared via is not resent from an
                // earlier save.
                if (wayPoints != null && !wayPoints.isEmpty()) {
                    requestParams.put("wayPoints", wayPoints);
                } else {
                    requestParams.remove("wayPoints");
                    requestParams.remove("returnWayPoints");
                }
                requestParams.put("seats", seats);
                requestParams.put("homeCity", homeCity);
                requestParams.put("officeCity", officeCity);
                requestParams.put("localTimezone", TimeZone.getDefault().getID());
                requestParams.put("routeDetails", true);
                if(currentUser != null && currentUser.getCostId() != null){
                    requestParams.put("costId", currentUser.getCostId());
                }
                requestParams.put("enabled", true);
            }

            // All return values go into returnParams, which is merged into requestParams before
            // sending.
            if (returnParams != null) {
                returnParams.put("returnEndAddress", localHomeAddress);
                returnParams.put("returnStartAddress", localOfficeAddress);
                if (wayPoints != null && !wayPoints.isEmpty()) {
                    // The copy is reversed so the return trip passes the via points in travel
                    // order while wayPoints keeps its outbound order.
                    List<Map<String, Object>> returnWayPoints = new ArrayList<>(wayPoints);
                    Collections.reverse(returnWayPoints);
                    returnParams.put("returnWayPoints", returnWayPoints);
                } else {
                    returnParams.remove("returnWayPoints");
                }
                returnParams.put("returnRoute", true);
                returnParams.put("returnUserType", returnUserType);
                returnParams.put("returnSeats", returnSeats);
                returnParams.put("returnEnabled", true);
            }

            if (NetworkUtils.isNetworkAvailable(activity)) {
                showRidePreferenceProgressOnUi();
                // Merging copies every return key into the outbound map, so a single request
                // carries both trips.
                if (requestParams != null && returnParams != null) {
                    requestParams.putAll(returnParams);
                }
                // A saved preference id turns the request into an update of that preference,
                // matching the choice made in submitPreference.
                if (savedPreference != null && savedPreference.getRidePreferenceId() != null) {
                    requestParams.put("ridePreferenceId", savedPreference.getRidePreferenceId());
                }
                logPreferenceCreate(requestParams);
                logRecurringPreference(requestParams);
                submitPreference(requestParams);
            } else {
                StaticUtils.showShortToast("Please turn on internet connection !!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Analytics.getInstance().logException(e, "RidePreferenceFragment", "saveRidePreference");
        }
    }

    /**
     * Handles the save reply: status 1 with a result updates the profile and caches the
     * preference; any other status shows the server error or a default message.
     */
    private final ApiCalls.ResponseCallback<JsonObject> routeResponseListener = new ApiCalls.ResponseCallback<JsonObject>() {
        @Override
        public void onResponse(JsonObject result) {
            hideRidePreferenceProgressOnUi();
            if (result != null) {
                try {
                    Gson gson = new Gson();
                    // The reply is parsed into a generic map, so numbers arrive as Number and
                    // nested objects as maps.
                    Map<String, Object> resultMap = GsonInstrumentation.fromJson(gson, result.toString(), new TypeToken<Map<String, Object>>() {
                    }.getType());
                    String errorMsg = "Error occurred while saving your ride settings";
                    if (resultMap != null) {
                        Number status = (Number) resultMap.get("status");
                        // Status 1 with a null result shows nothing and does not navigate.
                        if (status != null && status.intValue() == 1) {
                            Map<String, Object> response = (Map<String, Object>) resultMap.get("result");
                            if (response != null) {
                                updateRideProfile();
                                cacheRidePreference(response);
                            }
                        } else {
                            // The error may be a plain string or an object whose "errorMessage"
                            // holds the text; any other shape keeps the default message.
                            if (resultMap.get("error") instanceof String) {
                                errorMsg = (String) resultMap.get("error");
                            } else {
                                if (resultMap.get("error") instanceof Map) {
                                    Map errorObj = (Map) resultMap.get("error");
                                    if (errorObj != null) {
                                        errorMsg = (String) errorObj.get("errorMessage");
                                    }
                                }
                            }
                            StaticUtils.showShortToast(errorMsg);
                        }
                    } else {
                        StaticUtils.showShortToast("Error occurred while saving your ride settings");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onError(Exception error) {
            hideRidePreferenceProgressOnUi();
            error.printStackTrace();
            Analytics.getInstance().logException(error, "RidePreferenceFragment", "ridePreferenceListener");
        }
    };

    /**
     * Chooses update when the saved preference has an id and create otherwise, and always sends
     * over the network without a cached reply.
     */
    private void submitPreference(Map<String, Object> map) {
        int transactionType = ApiRequest.CREATE_RIDE_PREFERENCE;
        if (savedPreference != null && savedPreference.getRidePreferenceId() != null) {
            transactionType = ApiRequest.UPDATE_RIDE_PREFERENCE;
        }
        RequestManager.enqueue(RidePreferenceRequest.create(map, transactionType, CachePolicy.NETWORK_ONLY, routeResponseListener));
    }

    /**
     * Logs the addresses, distances and coordinates about to be sent, flipping each [longitude,
     * latitude] list into "latitude,longitude" text.
     */
    private void logPreferenceCreate(Map<String, Object> map) {
        if (map != null) {
            Map<String, Object> logMap = new HashMap<>();
            logMap.put("distanceInMeter", map.get("distanceInMeter"));
            List<Object> dList = (List<Object>) map.get("startLocation");
            if (dList != null && dList.size() > 1) {
                // Index 1 is the latitude, so [77.6, 12.9] logs as "12.9,77.6".
                logMap.put("startLocation", dList.get(1) + "," + dList.get(0));
            }
            dList = (List<Object>) map.get("endLocation");
            if (dList != null && dList.size() > 1) {
                logMap.put("endLocation", dList.get(1) + "," + dList.get(0));
            }
            logMap.put("startAddress", map.get("startAddress"));
            logMap.put("endAddress", map.get("endAddress"));
            logMap.put("returnDistanceInMeter", map.get("returnDistanceInMeter"));
            dList = (List<Object>) map.get("returnStartLocation");
            if (dList != null && dList.size() > 1) {
                logMap.put("returnStartLocation", dList.get(1) + "," + dList.get(0));
            }
            dList = (List<Object>) map.get("returnEndLocation");
            if (dList != null && dList.size() > 1) {
                logMap.put("returnEndLocation", dList.get(1) + "," + dList.get(0));
            }
            logMap.put("returnStartAddress", map.get("returnStartAddress"));
            logMap.put("returnEndAddress", map.get("returnEndAddress"));

            Analytics.getInstance().logEvent("Before Create : Client Preference Data", logMap);
        }
    }

    /**
     * Same fields as logPreferenceCreate, with capitalised keys, sent as a custom event.
     */
    private void logRecurringPreference(Map<String, Object> recurringObj) {
        if (recurringObj != null) {
            Map<String, Object> logMap = new HashMap<>();
            logMap.put("DistanceInMeter", recurringObj.get("distanceInMeter"));
            List<Object> dList = (List<Object>) recurringObj.get("startLocation");
            if (dList != null && dList.size() > 1) {
                logMap.put("StartLocation", dList.get(1) + "," + dList.get(0));
            }
            dList = (List<Object>) recurringObj.get("endLocation");
            if (dList != null && dList.size() > 1) {
                logMap.put("EndLocation", dList.get(1) + "," + dList.get(0));
            }
            logMap.put("StartAddress", recurringObj.get("startAddress"));
            logMap.put("EndAddress", recurringObj.get("endAddress"));
            logMap.put("ReturnDistanceInMeter", recurringObj.get("returnDistanceInMeter"));

            dList = (List<Object>) recurringObj.get("returnStartLocation");
            if (dList != null && dList.size() > 1) {
                logMap.put("ReturnStartLocation", dList.get(1) + "," + dList.get(0));
            }
            dList = (List<Object>) recurringObj.get("returnEndLocation");
            if (dList != null && dList.size() > 1) {
                logMap.put("ReturnEndLocation", dList.get(1) + "," + dList.get(0));
            }
            logMap.put("ReturnStartAddress", recurringObj.get("returnStartAddress"));
            logMap.put("ReturnEndAddress", recurringObj.get("returnEndAddress"));

            Analytics.getInstance().logCustomEvent("Entered_Recurring_Ride_Address", logMap);
        }
    }

    private void logScreenOpened() {
        Analytics.getInstance().logEvent("Ride Preference Screen Opened", null);
    }

    /**
     * Records which branch failed along with both places as JSON; a serialisation failure is
     * rethrown unchecked.
     */
    private void logAddressError(String TAG, PlaceDetails start, PlaceDetails end) {
        Map<String, Object> logMap = new HashMap<>();
        try {
            logMap.put("TAG", TAG);
            logMap.put("startAddress", GsonInstrumentation.toJson(new Gson(), start));
            logMap.put("endAddress", GsonInstrumentation.toJson(new Gson(), end));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Analytics.getInstance().logEvent("Add_Address", logMap);
    }

    /**
     * Logs a computed distance with its endpoints as "latitude,longitude" and the direction tag.
     */
    private void logDistanceCalculation(long distance, LatLng start, LatLng end, String tag) {
        Map<String, Object> logMap = new HashMap<>();
        logMap.put("distanceInMeter", distance);
        if (start != null) {
            logMap.put("startLocation", start.latitude + "," + start.longitude);
        }
        if (end != null) {
            logMap.put("endLocation", end.latitude + "," + end.longitude);
        }
        if (tag != null) {
            logMap.put("origin", tag);
        }

        Analytics.getInstance().logEvent("Calculate Distance", logMap);
    }


    /**
     * Runs on the thread that onLocation started.
     */
    private void handleLocation(Location location) {
        fetchAddress(location);
    }


    /**
     * Static and built on the application context, so it needs no fragment state and can be posted
     * from any thread.
     */
    private static void showLocationError() {
        Toast.makeText(MainApplication.getAppContext(), "Unable to fetch location detail.",
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Saves the fix as the last known location, then asks for a reverse geocode whose reply comes
     * to onGeocodeResult; a null fix does nothing.
     */
    private void fetchAddress(Location location) {
        if (location != null) {
            // The fix is stored even when there is no network to geocode it.
            MainApplication.getInstance().database.updateLastLocation(location);
            // The start location is set only once reverse geocoding yields a matching address.
            if (NetworkUtils.isNetworkAvailable(activity)) {
                routeSource = "GEO_CODE";
                mainHandler.post(() -> showRidePreferenceProgressOnUi());

                geocodeHelper.reverseGeocode(null, location, RidePreferenceFragment.this);
            } else {
                mainHandler.post(() -> showLocationError());
            }
        }

    }

    /**
     * Sets the start from the geocoded address and refreshes both routes; the state is read from
     * the result's "address_components" when present, and any parse error leaves it null.
     */
    @Override
    public void onGeocodeResult(Integer mode, JSONObject result, LatLng location, String address, String city, Exception error) {
        if (error == null) {
            Map<String, Object> logMap = new HashMap<>();
            String state = null;
            if (result != null) {
                try {
                    JSONArray array = result.getJSONArray("address_components");
                    state = NetworkUtils.getStateFromAddressComponents(array);
                } catch (Exception e) {
                    e.printStackTrace(System.err);
                }
            }
            // Cleared before the new start is applied so a submit cannot go out with the old
            // distance before the new routes return.
            tripDistance = 0;
            setStartPlace(location, address, city, state);
            logMap.put("origin", "CurrentLocation");
            if (location != null) {
                logMap.put("Location", location.latitude + "," + location.longitude);
                logMap.put("Address", address);
            }
            Analytics.getInstance().logEvent("Search Address PlaceDetails", logMap);
            // The new source replaces "GEO_CODE" so the route requests are tagged with this
            // screen's origin.
            routeSource = SourceLabels.combine(origin, "GEO_CODE");
            refreshRoutes();
        } else {
            hideRidePreferenceProgressOnUi();
            Toast.makeText(MainApplication.getAppContext(), "Unable to fetch address details, Try again.",
                    Toast.LENGTH_SHORT).show();
            ErrorReporter.report(activity, new SoldarioException(-1001), false);
        }
    }


    /**
     * Needs routeFetcher to be set before onResume runs.
     */
    private void registerRouteFetcher() {
        routeFetcher.setListener(this);
    }


    /**
     * Requests both directions at once; each reply arrives separately in onRoutesReceived as mode
     * 14 or 15.
     */
    private void refreshRoutes() {
        showRidePreferenceProgressOnUi();
        requestRoute();
        requestReturnRoute();
    }

    /**
     * Both coordinates must be set, and RideMapper must hold both places, or the progress bar is
     * hidden and nothing is requested.
     */
    private void requestRoute() {
        if (homeLocation != null && officeLocation != null) {
            PlaceDetails start = ridePreferenceManager.getStartPlace();
            PlaceDetails end = ridePreferenceManager.getEndPlace();
            List<PlaceDetails> places = ridePreferenceManager.toPlaces(wayPoints);
            // The request is tagged with the current routeSource plus "ROUTE", so the route lookup
            // can be traced back to swap, geocode or search.
            final String source = SourceLabels.combine(routeSource, "ROUTE");
            if (start != null && end != null) {
                routeFetcher.requestRoute(start, end, places, 14, source);
            } else {
                hideRidePreferenceProgressOnUi();
            }
        } else {
            hideRidePreferenceProgressOnUi();
        }
    }

    /**
     * Requests the route from end to start with the via points in reverse order, tagged
     * "RETURN_ROUTE".
     */
    private void requestReturnRoute() {
        if (homeLocation != null && officeLocation != null) {
            PlaceDetails start = ridePreferenceManager.getStartPlace();
            PlaceDetails end = ridePreferenceManager.getEndPlace();
            List<PlaceDetails> places = ridePreferenceManager.toPlaces(wayPoints);
            // toPlaces returns a list built from wayPoints, and reversing it leaves wayPoints in
            // its outbound order.
            if (places != null) {
                Collections.reverse(places);
            }
            final String source = SourceLabels.combine(routeSource, "RETURN_ROUTE");
            if (end != null && start != null) {
                routeFetcher.requestRoute(end, start, places, 15, source);
            } else {
                hideRidePreferenceProgressOnUi();
            }
        }
    }

    /**
     * Tells other parts of the app, limited to this app's own package, that the preference
     * changed.
     */
    private void broadcastPreferenceUpdated() {
        final Intent intent = new Intent("RIDE_PREFERENCE_UPDATED");
        intent.setPackage("co.soldario");
        if (activity != null && !activity.isFinishing()) {
            activity.sendBroadcast(intent);
        }
    }

    /**
     * Called from a cache callback that may run after the activity field was lost, so it tries
     * getActivity before posting to the UI thread.
     */
    private void navigateToTime(String ridePreferenceId) {
        if (activity == null) {
            activity = (RidePreferenceActivity) getActivity();
        }
        if (activity != null) {
            activity.runOnUiThread(() -> openRidePreferenceTime(ridePreferenceId));
        }
    }

    /**
     * Opens the time screen only while the fragment is still attached, passing the saved id and
     * the menu flag.
     */
    private void openRidePreferenceTime(String ridePreferenceId) {
        if (isAdded() && activity != null) {
            Intent intent = new Intent(activity, RidePreferenceTimeActivity.class);
            intent.putExtra("ridePreferenceId", ridePreferenceId);
            intent.putExtra("isScreenCalledFromMenu", isCalledFromMenu);
            startActivityForResult(intent, 205);
        }
    }

    /**
     * Stores the server result locally; on success it reloads the saved preference by id,
     * broadcasts the change and moves to the time screen.
     */
    private void cacheRidePreference(Map<String, Object> map) {
        if (map != null) {
            RidePreferenceManager ridePreferenceManager = RidePreferenceManager.getInstance();
            ridePreferenceManager.saveRidePreferenceAsync(map, new CacheCallback() {
                @Override
                public void onError(Exception error) {
                    error.printStackTrace();
                    Analytics.getInstance().logException(error, "RidePreferenceFragment", "cacheRidePreference");
                }

                @Override
                public void onSuccess() {
                    // Without a ridePreferenceId in the result, nothing happens after caching.
                    String ridePreferenceId = (String) map.get("ridePreferenceId");
                    if (ridePreferenceId != null) {
                        savedPreference = RidePreferenceManager.getInstance().getRidePreference(ridePreferenceId);
                        broadcastPreferenceUpdated();
                        navigateToTime(ridePreferenceId);
                    }
                }
            });
        }
    }

    /**
     * Creates the return map on first use, marked with returnRoute, then writes each return value
     * that is set, with coordinates as [longitude, latitude]; null or 0 values leave earlier
     * entries as they were.
     */
    private void buildReturnParams() {
        if (returnParams == null) {
            returnParams = new HashMap<>();
            returnParams.put("returnRoute", true);
        }
        if (returnNorthEast != null) {
            List<Double> dList = new ArrayList<>();
            dList.add(returnNorthEast.longitude);
            dList.add(returnNorthEast.latitude);
            returnParams.put("returnNorthEastPoint", dList);
        }
        if (returnSouthWest != null) {
            List<Double> dList = new ArrayList<>();
            dList.add(returnSouthWest.longitude);
            dList.add(returnSouthWest.latitude);
            returnParams.put("returnSouthWestPoint", dList);
        }
        if (returnStartLocation != null) {
            List<Double> dList = new ArrayList<>();
            dList.add(returnStartLocation.longitude);
            dList.add(returnStartLocation.latitude);
            returnParams.put("returnStartLocation", dList);
        }
        if (returnEndLocation != null) {
            List<Double> dList = new ArrayList<>();
            dList.add(returnEndLocation.longitude);
            dList.add(returnEndLocation.latitude);
            returnParams.put("returnEndLocation", dList);
        }
        if (returnTripDistance > 0.0) {
            returnParams.put("returnDistanceInMeter", returnTripDistance);
        }
        if (returnOverviewPolyline != null) {
            returnParams.put("returnOverviewPolyline", returnOverviewPolyline);
        }
        if (returnRouteStepMaps != null) {
            returnParams.put("returnSteps", returnRouteStepMaps);
        }
        if (endViaAddress != null) {
            returnParams.put("endViaAddress", endViaAddress);
        }
    }

    /**
     * Takes the RideMapper singleton in onCreate so that address setters and route requests share
     * its places.
     */
    private void initRidePreferenceManager() {
        ridePreferenceManager = RideMapper.getInstance();
    }


}
