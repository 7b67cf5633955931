/*
 * Lets the user pick a start place, an end place and up to five via places, asks the injected
 * RouteFetcher for routes, and once at least one route arrives returns them to the host activity
 * as JSON with result code 300. onCreate reads the arguments and attaches the presenter, so
 * presenter must be set before then; onCreateView then binds views, wires listeners and fills the
 * fields from the restored places. A tap on an address field opens SearchAddressActivity with
 * request code 301, and its reply, or a host call through placeListener, reaches
 * applySelectedPlace, which stores the place in startPlace, endPlace or a viaPlaces slot. Typing
 * is debounced on the shared handler and passed to RouteSearchCallback.onAddressTyped. Each via
 * row carries a 1-based tag that maps to slot tag-1 of viaPlaces.
 */
package co.soldario.search.route.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import co.soldario.R;
import co.soldario.search.address.view.SearchAddressActivity;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Route;
import unnamed.RouteFetcher;
import unnamed.StaticUtils;
import unnamed.GeocodeCallback;
import unnamed.RouteInfo;
import unnamed.SelectionListener;
import unnamed.ErrorLogger;
import unnamed.AppConfig2;
import unnamed.SourceLabels;
import unnamed.JsonUtils;
import unnamed.Analytics;
import unnamed.PlaceDetails;
import unnamed.NetworkUtils;
import unnamed.ResultCallback;

/**
 * Serves as its own focus, click and GeocodeCallback listener; route results come back through
 * onRoutesReceived.
 */
@Instrumented
public class SearchRouteFragment extends SearchRouteBaseFragment implements View.OnFocusChangeListener, View.OnClickListener, GeocodeCallback {

    private final String TAG = "SearchRouteFragment";

    /**
     * Package-private so SearchRouteFragmentMembersInjector can assign it; attachPresenter uses it
     * without a null check.
     */
    RouteFetcher presenter;

    private RouteInfo routeInformation;
    private Toolbar toolbar;
    private View rootView;
    /**
     * Confirmed places for the two fixed fields; each is null until a place is picked, and is set
     * back to null by its clear button.
     */
    private PlaceDetails startPlace, endPlace;
    /**
     * Slot i holds the place for the via row tagged i+1, or null for a row that is empty or was
     * cleared or deleted.
     */
    private List<PlaceDetails> viaPlaces;

    private EditText startAddressField, endAddressField;
    private View shadowView;
    private LinearLayout startClearButton, endClearButton, addViaPointButton, viaPointContainer;
    private TextView doneButton;

    private boolean showViaPoints;
    private AppCompatActivity activity;
    /**
     * Set from this instance's "origin" argument, and null when none is given.
     */
    private String originAddress;
    /**
     * Static, so the ids given to via EditTexts keep rising across all instances of this fragment
     * in the process; onDestroy does not reset it.
     */
    private static int viaPointIdCounter = 101;

    private List<Route> routes;
    private final Handler handler = new Handler();
    /**
     * Delay in milliseconds before a typed query is sent; read from AppConfig2 in
     * loadSearchConfig.
     */
    private long debounceDelay;
    private int minSearchLength;
    /**
     * Time of the latest non-empty edit, shared by both field watchers, so an edit in one field
     * also makes a pending search from the other field skip its work.
     */
    private long lastInputTime = 0;

    private ResultCallback inputListener;
    private RouteSearchCallback callback;

    /**
     * Passed with every route request; onRoutesReceived does not check the int it gets back.
     */
    private final int routeRequestCode = 11;

    /**
     * Counts via rows added since the container last became empty, and supplies each new row's
     * tag; removing a row does not lower it. While it is non-zero, enableAddressField does
     * nothing.
     */
    private int viaPointCount = 0;

    /**
     * onInputSufficient fires just before a route request, onInputInsufficient when a route
     * response arrives, onFieldFocused hands over placeListener with the id of the field it should
     * fill, onAddressTyped carries a debounced query, and onRouteCleared fires before a picked
     * place is applied.
     */
    public interface RouteSearchCallback {
        void onInputSufficient();
        void onInputInsufficient();
        void onFieldFocused(SelectionListener listener, int fieldId);
        void onAddressTyped(String origin, CharSequence query);
        void onRouteCleared();
    }

    public void setInputListener(ResultCallback listener) {
        this.inputListener = listener;
    }

    public void setCallback(RouteSearchCallback callback) {
        this.callback = callback;
    }

    /**
     * Called from onRoutesReceived on both success and failure.
     */
    private void stopCallbackLoading() {
        if (callback != null) {
            callback.onInputInsufficient();
        }
    }

    /**
     * Rebuilds state from the "routeInformation" JSON argument; if that key is missing, the places
     * stay null and only viaPlaces gets an empty list. With no arguments at all, nothing is set.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            String json = (String) args.get("routeInformation");
            if (json != null) {
                routeInformation = (RouteInfo) JsonUtils.fromJson(json);
            }
            if (null != routeInformation) {
                startPlace = routeInformation.getStartPlace();
                endPlace = routeInformation.getEndPlace();
                viaPlaces = routeInformation.getViaPlaces();
                routes = routeInformation.getRoutes();
                showViaPoints = routeInformation.isViaPointEnabled();
            }
            // Gives later add and set calls a list to work on whenever arguments exist.
            if (null == viaPlaces) {
                viaPlaces = new ArrayList<>(5);
            }

            if (args.containsKey("origin")) {
                String keyOrigin = (String) args.get("origin");
                // The "origin" argument gets "SEARCH" joined to it; the other labels later join
                // FROM, TO or DONE onto this result.
                originAddress = SourceLabels.join(keyOrigin, "SEARCH");
            }
        }
    }

    /**
     * Skipped when there is no activity or toolbar. The action bar gets a 6dp elevation, so the
     * separate shadow view is hidden.
     */
    private void setUpToolbar() {

        if (activity != null && toolbar != null) {
            toolbar.setBackgroundColor(NetworkUtils.getColor(R.color.white));
            activity.setSupportActionBar(toolbar);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
            // Tints the up arrow black; the icon comes from the home-as-up setting applied just
            // above.
            toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);


            activity.getSupportActionBar().setElevation(6.0f);
            shadowView.setVisibility(View.GONE);
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, so the places read here are ready when initializeViews
        // fills the fields.
        initialize();
    }

    private void initialize() {
        readArguments();
        attachPresenter();
    }

    private void attachPresenter() {
        presenter.setListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_search_route, container, false);
        // Must follow the inflate and come before initializeViews, because every later step uses
        // these fields; the cast below requires an AppCompatActivity host.
        bindViews();
        activity = (AppCompatActivity) getActivity();

        initializeViews();

        return rootView;
    }

    private void initializeViews() {
        // Text is filled only after the watchers are attached, but the watchers ignore text set
        // while their field lacks focus. refreshAddressFields runs before focusEmptyField, so the
        // empty check sees any restored address.
        loadSearchConfig();
        setUpToolbar();
        attachFocusListeners();
        attachClickListeners();
        tagAddressButtons();
        attachTextWatchers();

        // Makes the start field the host's first target for picked places.
        notifyCallbackFocus(placeListener, startAddressField.getId());

        refreshAddressFields();
        updateViaPointVisibility();

        focusEmptyField();
    }

    private void tagAddressButtons() {
        // clearAddressField reads this tag to find the EditText to clear.
        startClearButton.setTag(startAddressField.getId());
        endClearButton.setTag(endAddressField.getId());
    }

    private void attachTextWatchers() {
        // Each field gets its own watcher, so its runnables read and report that field only.
        startAddressField.addTextChangedListener(new AddressTextWatcher(startAddressField));
        endAddressField.addTextChangedListener(new AddressTextWatcher(endAddressField));

    }

    private void attachClickListeners() {
        startAddressField.setOnClickListener(this);
        endAddressField.setOnClickListener(this);
        addViaPointButton.setOnClickListener(this);
        startClearButton.setOnClickListener(this);
        endClearButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
    }

    private void attachFocusListeners() {
        startAddressField.setOnFocusChangeListener(this);
        endAddressField.setOnFocusChangeListener(this);
    }

    private void bindViews() {
        toolbar = (Toolbar) rootView.findViewById(R.id.tool_bar);
        startAddressField = (EditText) rootView.findViewById(R.id.start_address_edtText);
        endAddressField = (EditText) rootView.findViewById(R.id.end_address_edtText);
        shadowView = rootView.findViewById(R.id.fakeShadowView);
        startClearButton = (LinearLayout) rootView.findViewById(R.id.startClearButton);
        endClearButton = (LinearLayout) rootView.findViewById(R.id.endClearButton);
        addViaPointButton = (LinearLayout) rootView.findViewById(R.id.addViaPointBtnLayout);
        viaPointContainer = (LinearLayout) rootView.findViewById(R.id.viaPointLayout);
        doneButton = (TextView) rootView.findViewById(R.id.doneBtn);

    }

    private void loadSearchConfig() {
        debounceDelay = AppConfig2.getInstance().getSearchDelay();
        minSearchLength = AppConfig2.getInstance().getMinSearchLength();
    }

    /**
     * Handles the picker's reply for request code 301 whatever the result code; "resourceId" is
     * the id of the field that opened the picker, and -1 means it is missing. Exceptions are
     * logged, and the soft input mode is set for every request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 301 && data != null) {
            try {
                String placeStr = data.getStringExtra("place");
                int id = data.getIntExtra("resourceId", -1);
                if (placeStr != null && id != -1) {
                    PlaceDetails place = new Gson().fromJson(placeStr, PlaceDetails.class);
                    // Also finds via fields, whose ids come from viaPointIdCounter.
                    EditText editText = (EditText) rootView.findViewById(id);

                    if (editText != null && place != null) {
                        // The host hears onRouteCleared before the new place is stored.
                        notifyCallbackCleared();
                        applySelectedPlace(place, id);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                ErrorLogger.log(TAG, e);
            }
        }

        setAdjustPanMode();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // Via EditTexts have generated ids, so a tap on one falls to the default branch. That
        // opens the picker with the field's id, and the reply reaches applySelectedPlace's default
        // branch.
        final int id = view.getId();

        switch (id) {
            case R.id.doneBtn:
                if (isRouteValid()) {
                    // viaPlaces itself keeps its null slots, so the slot indexes still match the
                    // row tags.
                    List<PlaceDetails> stops = viaPlaces;
                    if (viaPlaces != null && !viaPlaces.isEmpty()) {
                        // Slots left empty by cleared or unfilled via rows are dropped from a copy
                        // before submitting, so indexes in viaPlaces still match the row tags.
                        stops = new ArrayList<>(viaPlaces);
                        stops.removeAll(Collections.singleton(null));
                    }
                    // Sends the null-free copy; isRouteValid above saw the list with its nulls.
                    submitRoute(startPlace, endPlace, stops);
                } else {
                    StaticUtils.showShortToast("Please search addresses again !!");
                }
                break;
            case R.id.viaClearButton:
                try {
                    // Climbs three levels from the clear button to the row layout, whose tag is
                    // the row's 1-based index.
                    View containerView = (View) view.getParent().getParent().getParent(); // ViaPoint view
                    if (containerView != null) {
                        int viaIndex = (Integer) containerView.getTag();
                        // A tag of 3, for example, needs a size of at least 3 before slot 2 can be
                        // nulled.
                        if (viaPlaces != null && viaPlaces.size() >= viaIndex) {
                            viaPlaces.set(viaIndex - 1, null);
                        }
                    }
                    // The button's tag holds the via EditText's id.
                    clearAddressField(view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.startClearButton:
                try {
                    // The place is dropped before the text, so a later done tap fails isRouteValid
                    // until a new start is picked.
                    startPlace = null;
                    clearAddressField(view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.endClearButton:
                try {
                    endPlace = null;
                    clearAddressField(view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.start_address_edtText:
            case R.id.end_address_edtText:
                openAddressSearch(id);
                break;
            case R.id.addViaPointBtnLayout:
                // The fixed fields are made non-focusable and picker-only before the new row is
                // added.
                prepareAddressFields();
                addViaPointView(null);
                break;
            default:
                openAddressSearch(id);
                break;
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Whichever fixed field gains focus becomes the host's target for placeListener.
        switch (view.getId()) {
            case R.id.end_address_edtText:
                if (hasFocus) {
                    notifyCallbackFocus(placeListener, view.getId());
                }
                break;

            case R.id.start_address_edtText:
                if (hasFocus) {
                    notifyCallbackFocus(placeListener, view.getId());
                }
                break;
        }

    }

    /**
     * Success needs no exception and at least one route. Anything else logs the error, shows its
     * message if there is one, and records an "Add_Address" event with both places as JSON. The
     * int argument is not used.
     */
    @Override
    public void onRoutesReceived(List<Route> routes, Exception e, int i, PlaceDetails src, PlaceDetails dest) {
        stopCallbackLoading();

        if (e == null && routes != null && !routes.isEmpty()) {
            this.routes = routes;
            finishWithRoute();
        } else {
            if (e != null) {
                ErrorLogger.log(TAG, e);
                Analytics.getInstance().logException(e, "SearchRouteFragment", "onRoutesReceived");
            }
            if ((e != null) && (e.getMessage() != null)) {
                StaticUtils.showShortToast(e.getMessage());
            }

            // Tracking Add Address when no route was received
            Map<String, Object> obj = new HashMap<>();
            try {
                obj.put("TAG", TAG);

                obj.put("startAddress", new Gson().toJson(src));
                obj.put("endAddress", new Gson().toJson(dest));
            } catch (Exception ec) {
                // A failure while building the event is rethrown unchecked to whoever delivered
                // the result.
                throw new RuntimeException(ec);
            }

            Analytics.getInstance().logEvent("Add_Address", obj);
        }
    }

    @Override
    public void onDestroy() {
        // Removing all callbacks drops pending search and hint runnables, so none runs after the
        // fragment is destroyed.
        viaPointCount = 0;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setAdjustPanMode() {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private boolean isRouteValid() {
        // False when no presenter is set; the check sees viaPlaces with its null slots.
        return presenter != null && presenter.isRequestValid(startPlace, endPlace, viaPlaces);
    }

    private void submitRoute(PlaceDetails src, PlaceDetails dest, List<PlaceDetails> viaPoints) {
        if (presenter != null) {
            // originAddress with "DONE" joined on marks this request as coming from the done
            // button.
            String sourceLabel = SourceLabels.join(originAddress, "DONE");
            notifyCallbackReady();
            presenter.requestRoute(src, dest, viaPoints, routeRequestCode, sourceLabel);
        }
    }

    private void finishWithRoute() {
        Intent returnIntent = new Intent();
        // Built fresh, so only the places and routes are copied into it; the via-point setting is
        // not.
        RouteInfo newRouteInformation = new RouteInfo();
        if (startPlace != null) {
            newRouteInformation.setStartPlace(startPlace);
        }
        if (endPlace != null) {
            newRouteInformation.setEndPlace(endPlace);
        }
        if (viaPlaces != null) {
            // Here the null slots are removed from viaPlaces itself, since the activity finishes
            // right after.
            viaPlaces.removeAll(Collections.singleton(null));
            newRouteInformation.setViaPlaces(viaPlaces);
        }
        if (routes != null) {
            newRouteInformation.setRoutes(routes);
        }
        String json = JsonUtils.toJson(newRouteInformation);

        // If serialization gives null, the result intent has no extra.
        if (null != json) {
            returnIntent.putExtra("routeInformation", json);
        }

        // Tracking Route Search
        trackRouteSearch(newRouteInformation);
        activity.setResult(300, returnIntent);
        activity.finish();
    }

    /**
     * Records a "Route Searched" event. Via points with a location get keys numbered without gaps:
     * for [A with location, B without, C with], A is "Waypoint 1" and C is "Waypoint 2". Route
     * details come from the first route only.
     */
    private void trackRouteSearch(RouteInfo routeInformation) {

        if (null != routeInformation) {
            Map<String, Object> map = new HashMap<>();

            PlaceDetails startPoint = routeInformation.getStartPlace();
            if (startPoint != null) {
                String startAddress = startPoint.getAddress();
                if (startAddress != null) {
                    map.put("startAddress", startAddress);
                }
                map.put("startCity", startPoint.getCity());
            }

            PlaceDetails endPoint = routeInformation.getEndPlace();
            if (null != endPoint) {
                String endAddress = endPoint.getAddress();
                if (endAddress != null) {
                    map.put("endAddress", endAddress);
                }
                map.put("endCity", endPoint.getCity());
            }

            List<PlaceDetails> viaPoints = routeInformation.getViaPlaces();
            if (viaPoints != null && !viaPoints.isEmpty()) {
                int index = 1;
                for (PlaceDetails viaPoint : viaPoints) {
                    if (viaPoint != null) {
                        if (viaPoint.getLocation() != null) {
                            LatLng location = viaPoint.getLocation();
                            if (location != null) {
                                String key = "Waypoint " + index++;
                                String latLang = location.latitude + "," + location.longitude;
                                map.put(key, latLang);
                            }
                        }
                    }
                }
            }

            List<Route> routes = routeInformation.getRoutes();
            if (null != routes && !routes.isEmpty()) {
                map.put("routeCount", routes.size());
                Route route = routes.get(0);
                map.put("distanceInMeter", route.getDistanceInMeter());

                String polyLine = route.getPolyline();
                // A polyline counts as present only if it has at least two characters.
                if (polyLine != null && polyLine.length() > 1) {
                    map.put("polyline", true);
                } else {
                    map.put("polyline", false);
                }

                map.put("viaAddress", route.getViaAddress());

                LatLng start = route.getStartLocation();

                if (start != null) {
                    String latLang = start.latitude + "," + start.longitude;
                    map.put("startLocation", latLang);
                }

                LatLng end = route.getEndLocation();
                if (end != null) {
                    String latLang = end.latitude + "," + end.longitude;
                    map.put("endLocation", latLang);
                }

                LatLng eastLocation = route.getNorthEastPoint();
                if (eastLocation != null) {
                    String latLang = eastLocation.latitude + "," + eastLocation.longitude;
                    map.put("northEastPoint", latLang);
                }

                LatLng westLocation = route.getSouthWestPoint();
                if (westLocation != null) {
                    String latLang = westLocation.latitude + "," + westLocation.longitude;
                    map.put("southWestPoint", latLang);
                }
            }

            Analytics.getInstance().logEvent("Route Searched", map);
        }
    }

    /**
     * Watches one field. After each non-empty edit it reposts two runnables on the shared handler:
     * a search after debounceDelay and a length hint after 1500 ms.
     */
    private class AddressTextWatcher implements TextWatcher {
        private final EditText editText;

        public AddressTextWatcher(EditText editText) {
            this.editText = editText;
        }

        private final Runnable searchRunnable = new Runnable() {
            @Override
            public void run() {
                // Runs only if no newer edit in either field updated lastInputTime after this
                // runnable was posted.
                if (System.currentTimeMillis() >= lastInputTime + debounceDelay) {
                    if (callback != null) {
                        String sourceLabel = (editText.getId() == R.id.start_address_edtText)
                                ? "FROM" : "TO";

                        String label = SourceLabels.join(originAddress, sourceLabel);
                        // Re-announces this field as the target first, so a suggestion the host
                        // picks is applied here.
                        notifyCallbackFocus(placeListener, editText.getId());
                        callback.onAddressTyped(label, editText.getText().toString());
                    }
                }
            }
        };
        private final Runnable hintRunnable = new Runnable() {
            @Override
            public void run() {
                if (System.currentTimeMillis() >= lastInputTime + 1500) {
                    int len = editText.getText().toString().length();

                    // Shown only for 1 to minSearchLength-1 characters: with minSearchLength 3,
                    // "ab" gets the toast, while "" and "abc" do not.
                    if (len > 0 && len < minSearchLength && getContext() != null) {
                        Toast hint = Toast.makeText(getContext(),
                                "Please type at least " + minSearchLength + " characters or add space",
                                Toast.LENGTH_LONG);

                        hint.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                        hint.show();
                    }
                }
            }
        };

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Text set while the field lacks focus, as in setAddressText or refreshAddressFields,
            // starts no search.
            if (activity.getCurrentFocus() == editText) {
                String query;
                // Trimming happens only above minSearchLength. With minSearchLength 3, "  a" stays
                // as it is and counts as long enough, but "  ab" trims to "ab" and counts as too
                // short.
                if (s.toString().length() > minSearchLength) {
                    query = s.toString().trim();
                } else {
                    query = s.toString();
                }

                // An empty query neither cancels nor reposts the pending runnables.
                if (!query.isEmpty()) {
                    handler.removeCallbacks(searchRunnable);
                    handler.removeCallbacks(hintRunnable);

                    lastInputTime = System.currentTimeMillis();
                    handler.postDelayed(searchRunnable, debounceDelay);
                    handler.postDelayed(hintRunnable, 1500);

                }

                // Reported on every focused edit, including those that leave the query empty.
                if (query.length() >= minSearchLength) {
                    if (inputListener != null) {
                        inputListener.onQueryLongEnough();
                    }
                } else {
                    if (inputListener != null) {
                        inputListener.onQueryTooShort();
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Makes the first empty field, start before end, directly typeable: focused with the keyboard
     * up, and with no click listener, so taps no longer open the picker.
     */
    private void focusEmptyField() {
        if (TextUtils.isEmpty(startAddressField.getText())) {
            disableAddressField(startAddressField);
            StaticUtils.showKeyboardForView(activity, startAddressField);
        } else if (TextUtils.isEmpty(endAddressField.getText())) {
            disableAddressField(endAddressField);
            StaticUtils.showKeyboardForView(activity, endAddressField);
        }
    }

    /**
     * Without a network connection, only a toast is shown. Fixed fields add FROM or TO to the
     * label, and via fields pass originAddress unchanged. The field id goes out as "resourceId"
     * and comes back in onActivityResult.
     */
    private void openAddressSearch(int resourceId) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            String sourceLabel = null;

            if (resourceId == R.id.start_address_edtText) {
                sourceLabel = "FROM";
            } else if (resourceId == R.id.end_address_edtText) {
                sourceLabel = "TO";
            }

            String label = (sourceLabel != null) ? SourceLabels.join(originAddress, sourceLabel) : originAddress;

            Intent intent = new Intent(activity, SearchAddressActivity.class);
            intent.putExtra("resourceId", resourceId);
            intent.putExtra("origin", label);

            startActivityForResult(intent, 301);
        } else {
            StaticUtils.showShortToast("Please check internet connection !!");
        }
    }

    private void hideKeyboard() {
        StaticUtils.showKeyboard(activity);
    }

    private void setAddressText(String mainAddress, EditText editText) {
        // If the address or the field is null, nothing changes. Otherwise the field becomes
        // picker-only before the text is set, and the cursor goes to the end.
        if (mainAddress != null && editText != null) {
            prepareAddressField(editText);
            editText.setText(mainAddress);
            editText.setSelection(editText.getText().length());
        }
    }

    private void updateViaPointVisibility() {
        if (!showViaPoints) {
            addViaPointButton.setVisibility(View.GONE);
        } else {
            addViaPointButton.setVisibility(View.VISIBLE);
        }
    }

    private void notifyCallbackReady() {
        if (callback != null) {
            callback.onInputSufficient();
        }
    }

    private void notifyCallbackFocus(SelectionListener listener, int fieldId) {
        if (callback != null) {
            callback.onFieldFocused(listener, fieldId);
        }
    }

    private void notifyCallbackCleared() {
        if (callback != null) {
            callback.onRouteCleared();
        }
    }

    private void disableAddressFields() {
        // Each call requests focus, so doing the start field last leaves it focused.
        disableAddressField(endAddressField);
        disableAddressField(startAddressField);
    }

    private void disableAddressField(EditText editText) {
        // Enables typing, then removes the click listener so taps edit instead of opening the
        // picker.
        enableAddressField(editText);
        editText.setOnClickListener(null);
    }

    private void enableAddressField(EditText editText) {
        // Does nothing while any counted via row exists, so the fields stay picker-only.
        if (viaPointCount == 0) {
            editText.setOnFocusChangeListener(this);
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            StaticUtils.showKeyboardForView(activity, editText);
        }
    }

    private void prepareAddressFields() {
        prepareAddressField(startAddressField);
        prepareAddressField(endAddressField);
    }

    private void prepareAddressField(EditText editText) {
        // The field loses focus, can't take it again and hides the keyboard, so a tap only reaches
        // onClick and opens the picker.
        lockAddressField(editText);
        editText.setOnClickListener(this);
    }

    private void lockAddressField(EditText editText) {
        editText.clearFocus();
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        StaticUtils.hideKeyboardForView(activity, editText);
    }

    /**
     * Reached from both the picker result and the host's placeListener. A pick moves focus to the
     * other fixed field, and via fields are looked up by their generated id.
     */
    private void applySelectedPlace(PlaceDetails place, int id) {
        switch (id) {
            case R.id.start_address_edtText:
                if (place != null) {
                    startPlace = place;
                    setAddressText(place.getMainAddress(), startAddressField);
                    endAddressField.requestFocus();
                }
                break;
            case R.id.end_address_edtText:
                if (place != null) {
                    endPlace = place;
                    setAddressText(place.getMainAddress(), endAddressField);
                    startAddressField.requestFocus();
                }
                break;
            default:
                if (place != null) {
                    EditText editText = (EditText) rootView.findViewById(id);
                    setAddressText(place.getMainAddress(), editText);
                    storeViaPlace(place, editText);
                }
                break;
        }
    }

    private void storeViaPlace(PlaceDetails place, EditText editText) {
        if (editText != null) {
            // The tag is the 1-based row index. With tag 2 and a size of 3, slot 1 is replaced;
            // when the list is shorter, the place is inserted at tag-1.
            int viaIndex = (int) editText.getTag();
            if (viaPlaces.size() >= viaIndex) {
                viaPlaces.set(viaIndex - 1, place);
            } else {
                viaPlaces.add(viaIndex - 1, place);
            }
        }
    }

    private void removeViaPoint(View view) {
        if (viaPointContainer != null) {
            // The delete button sits two levels below the row layout that carries the tag.
            View parent = (View) view.getParent().getParent();
            if (parent != null) {
                int viaIndex = (int) parent.getTag();
                if (viaPlaces != null && viaPlaces.size() >= viaIndex) {
                    // The slot is nulled rather than removed, so the other rows' tags still match
                    // their slots.
                    viaPlaces.set(viaIndex - 1, null);
                }
                viaPointContainer.removeView(parent);
                if (viaPointContainer.getChildCount() == 0) {
                    viaPointCount = 0;
                }
            }
        }

        // True again once the last via row is removed.
        if (viaPointCount == 0) {
            disableAddressFields();
        }
    }

    private void clearAddressField(View view) {
        // The tag is the id of the EditText this clear button belongs to.
        int id = (int) view.getTag();
        EditText editText = (EditText) rootView.findViewById(id);
        clearText(editText);
        // After clearing, the field becomes typeable (only when no via rows are counted) and is
        // announced as the target.
        enableAddressField(editText);
        notifyCallbackFocus(placeListener, editText.getId());
    }

    private void clearText(EditText editText) {
        editText.setText("");
    }

    // add Via Point code
    private final View.OnClickListener viaDeleteClickListener = view -> removeViaPoint(view);

    private void addViaPointView(String address) {
        // The limit counts the rows now in the container, not viaPointCount. The counter is raised
        // before binding, so the new row's tag equals the new count.
        if (viaPointContainer != null && viaPointContainer.getChildCount() < 5) {
            viaPointCount++;
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.row_via_point, null);
            bindViaPointView(layout, address);
            viaPointContainer.addView(layout, viaPointContainer.getChildCount());
        } else {
            StaticUtils.showShortToast("Maximum 5 via points allowed to add");
        }
    }

    private void bindViaPointView(View layout, String address) {
        ImageButton button = layout.findViewById(R.id.viaDeleteBtn);
        button.setOnClickListener(viaDeleteClickListener);
        EditText editText = layout.findViewById(R.id.via_address_edtText);
        // Each via EditText gets a new id from the static counter, so onClick and onActivityResult
        // can tell it apart from the fixed fields.
        editText.setId(viaPointIdCounter++);
        editText.setTag(viaPointCount);
        layout.setTag(viaPointCount);

        notifyCallbackFocus(placeListener, editText.getId());

        if (address != null) {
            editText.setText(address);
        }
        editText.setOnClickListener(this);

        prepareAddressField(editText);

        LinearLayout viaClearButton = layout.findViewById(R.id.viaClearButton);
        // clearAddressField reads this tag to find the via field.
        viaClearButton.setTag(editText.getId());
        viaClearButton.setOnClickListener(this);

        // One slot is appended per bound row, so the row tagged n uses slot n-1 as long as the
        // list and the counter move together.
        viaPlaces.add(null);
    }

    private void refreshAddressFields() {
        // With no places, both fields become typeable and the start field ends up focused.
        // Otherwise each restored field keeps its text with the cursor at 0, loses focus and the
        // keyboard, but stays focusable.
        if (startPlace == null && endPlace == null) {
            disableAddressFields();
            hideKeyboard();
        } else {
            if (endPlace != null) {
                String endAddress = endPlace.getAddress();
                endAddressField.setText(endAddress);
                endAddressField.setSelection(0);
                lockAddressField(endAddressField);
                endAddressField.setFocusable(true);
                endAddressField.setFocusableInTouchMode(true);
            }
            if (startPlace != null) {
                String startAddress = startPlace.getAddress();
                startAddressField.setText(startAddress);
                startAddressField.setSelection(0);
                lockAddressField(startAddressField);
                startAddressField.setFocusable(true);
                startAddressField.setFocusableInTouchMode(true);
            }
            if (viaPlaces == null || viaPlaces.isEmpty()) {
                // With no via places, taps focus the fields for typing instead of opening the
                // picker.
                startAddressField.setOnClickListener(null);
                endAddressField.setOnClickListener(null);
            } else {
                prepareAddressFields();
                // Loops over a copy because addViaPointView appends to viaPlaces. For [A, B], rows
                // tagged 1 and 2 are built and the list becomes [A, B, null, null]; slots 0 and 1
                // still match, and the trailing nulls are dropped on submit.
                for (PlaceDetails place : new ArrayList<>(viaPlaces)) {
                    if (place != null && place.getAddress() != null) {
                        addViaPointView(place.getAddress());
                    }
                }
            }
        }
        notifyCallbackFocus(placeListener, startAddressField.getId());
    }

    /**
     * Field initializers run at construction, so this is set before onCreateView first hands it to
     * the host.
     */
    private final SelectionListener placeListener = (place, id) -> SearchRouteFragment.this.applySelectedPlace(place, id);
}
