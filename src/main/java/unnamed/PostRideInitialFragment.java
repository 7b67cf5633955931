/*
 * Fragment that lists ride-type choices, draws a route passed in its arguments on a
 * RideMapController map, and posts a ride through a PostRidesHelper. onCreateView builds the view
 * model and runs setUpFragment, and onViewCreated then loads the route and the trip date into the
 * helper. Picking a type in the list goes to one of the post paths, or switches the list to role
 * options. Posting can pass through a confirmation dialog, then validation, then either a
 * no-preference send followed by a user fetch or a direct submit. setNavigator and
 * setMapController supply the outside collaborators, and navigator is used without a null check
 * when back is pressed.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;
import co.soldario.postride.PostRidesHelper;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostRideInitialFragment extends BaseFragment4 {

    private FragmentPostRideBinding binding;
    private RideTypeViewModel viewModel;
    private List<RideType> rideTypes;
    private RecyclerView recyclerView;
    private RideTypeAdapter rideTypeAdapter;

    private RideMapController mapController;
    private ActionCallback navigator;
    private String routeInformation;

    private Date selectedDate;

    private PostRidesHelper postRide;
    private String rideTab;

    /**
     * Back undoes the carpool step while busy is set: it redraws the route and puts the purpose
     * options back in the list. Otherwise it hands control to the navigator.
     */
    OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (busy) {
                busy = false;
                loadRoute(routeInformation);
                refreshRideTypes();
            } else {
                busy = false;
                navigator.onSuccess();
            }
        }
    };
    /**
     * True only while the list shows the role options opened by choosing carpool. The back
     * callback reads it to decide what back does.
     */
    private boolean busy = false;
    private String pendingPostId;
    /**
     * Compared with DRIVER in loadRoute to decide whether the other routes are drawn. It starts as
     * null.
     */
    private String userType = null;

    private UserProfile user = null;

    private RideTypeSelectionListener rideTypeListener = new RideTypeSelectionListener() {
        @Override
        public void handle(RideType rideType) {
            // busy is cleared before the switch, so only the carpool case leaves it set. An empty
            // or unknown type does nothing.
            if (navigator != null && rideType != null) {
                String type = rideType.getType();
                busy = false;
                if (!TextUtils.isEmpty(type)) {
                    switch (type) {
                        case "driver":
                            prepareDriverPost();
                            break;
                        case "rider":
                            postAsRider("");
                            break;
                        case "travel_bubble":
                            navigator.onFailure();
                            break;
                        case "carpool":
                            busy = true;
                            loadRoute(routeInformation);
                            refreshRideTypesAlternate();
                            break;
                        case "cabpool":
                            // rideTab is assigned only here, so driver and rider posts carry
                            // whatever an earlier cabpool choice left in it, or null.
                            rideTab = "upcoming";
                            prepareRiderPost("");
                            break;
                    }
                }
            }
        }
    };

    /**
     * Completes the no-preference path started in postWithNoPreference. A successful fetch submits
     * only for a valid user. A failed fetch still submits, so the ride is posted anyway. An empty
     * id is not null, so it is submitted as well.
     */
    private UserDataCallback userFetchCallback = new UserDataCallback() {
        @Override
        public void onResult(UserProfile user, Exception exception) {
            if (exception == null) {
                if (user != null && user.isValid() && pendingPostId != null) {
                    submitRide(pendingPostId);
                }
            } else {
                Logger3.error("PostRideInitialFragment", "Exception in user fetch:Preference");
                if (pendingPostId != null) {
                    submitRide(pendingPostId);
                }
            }
        }
    };

    /**
     * Places the end marker only when the location, address and city are all present. Otherwise it
     * leaves the map as it is.
     */
    private void applyEndLocation() {
        LatLng endLocation = postRide.getEndLocation();
        String endAddress = postRide.getEndAddress();
        String endCity = postRide.getEndCity();
        if (endLocation == null || endAddress == null || endCity == null) {
            return;
        }
        setEndMarker(endLocation, endAddress, endCity);
    }

    /**
     * Decodes each route's polyline and skips routes that have none. The list that results can be
     * empty and is still passed on to be drawn.
     */
    private void drawRoutePolylines(List<Route> routes) {
        if (routes == null || routes.size() <= 0) {
            return;
        }
        List<List<LatLng>> paths = new ArrayList<>();
        for (Route obj : routes) {
            String polyLine = obj.getPolyline();
            if (polyLine != null) {
                List<LatLng> routePoints = PolylineDecoder.decodePolyline(polyLine);
                paths.add(routePoints);
            }
        }
        if (mapController != null) {
            mapController.drawRoutes(paths);
        }
    }

    private void applyStartLocation() {
        LatLng startLocation = postRide.getStartLocation();
        String startAddress = postRide.getStartAddress();
        String startCity = postRide.getStartCity();
        if (startLocation == null || startAddress == null || startCity == null) {
            return;
        }
        setStartMarker(startLocation, startAddress, startCity);
    }

    private void moveStartMarker() {
        if (mapController != null) {
            LatLng startLocation = postRide.getStartLocation();
            mapController.moveMarker(startLocation);
        }
    }

    private void applyViaPoints() {
        List<LatLng> viaPoints = postRide.getWayPointLocations();
        if (viaPoints != null) {
            drawViaPoints(viaPoints);
        }
    }

    /**
     * A null or past date is replaced by the current time, with a toast, unless the helper's ride
     * type is RECURRING, in which case it is returned unchanged and may be null. For example,
     * yesterday with a single ride becomes now.
     */
    private Date getSelectedDateTime() {
        Date currentDate = new Date();
        Logger3.debug("PostRideInitialFragment", "Selected Time - " + selectedDate);
        if (selectedDate == null || selectedDate.before(currentDate)) {
            if (postRide.getRideType() != null && postRide.getRideType().equalsIgnoreCase("RECURRING")) {
            } else {
                selectedDate = currentDate;
                Toast.makeText(activity, "Past Date and Time is not allowed", Toast.LENGTH_SHORT).show();
            }
        }
        return selectedDate;
    }

    /**
     * After a recurring save, a valid user only has the RideMapper listener cleared; any other
     * user gets the loading indicator hidden.
     */
    private void navigateAfterSave() {
        if (this.user != null && this.user.isValid()) {
            RideMapper.getInstance().setListener(null);
        } else {
            this.hideProgress();
        }
    }

    private void registerBackCallback() {
        // Tying the callback to this fragment's lifecycle means the dispatcher stops calling it
        // once the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    /**
     * Order matters here. The options must be loaded before the adapter is built from them. The
     * arguments must be read before the summary formats selectedDate. The back callback needs the
     * fragment attached to an activity.
     */
    private void setUpFragment() {
        loadUser();
        createPostRide();
        readArguments();
        registerBackCallback();
        loadRideTypes();
        setUpRecyclerView();
        showRouteSummary();
    }

    private void showRouteSummary() {
        String time = StaticUtils.formatTimeWithDay(selectedDate);
        binding.textView.setText(time);
    }

    private void loadUser() {
        user = UserInformationHelper.getInstance().getCurrentUser();
    }

    private void hideProgress() {
        if (mapController != null) {
            mapController.hideLoading();
        }
    }

    private void loadRideTypes() {
        rideTypes = viewModel.getPurposeOptions();
    }

    private void createPostRide() {
        postRide = new PostRidesHelper();
    }

    private void setUpRecyclerView() {
        recyclerView = binding.recyclerView;
        rideTypeAdapter = new RideTypeAdapter(getContext(), rideTypes, rideTypeListener);
        recyclerView.setAdapter(rideTypeAdapter);
    }

    private void applyRouteInformation() {
        loadRoute(routeInformation);
        setSelectedDate();
    }

    /**
     * Marks the helper as a new single ride. It validates at once only when no confirmation dialog
     * takes over. If the dialog is shown, validation waits for its OK button.
     */
    private void postRide(String pendingPostId) {
        if (postRide == null) {
            return;
        }
        postRide.setOrigin("new_single");
        postRide.setEnabled(true);
        if (!showPostRequestDialog(pendingPostId)) {
            validateAndPost(pendingPostId);
        }
    }

    private void prepareRiderPost(String postID) {
        postRide.setRideType(rideTab);
        postRide.setUserType("rider");
        // Rider posts ask for one seat, and driver posts below offer three seats with a car.
        postRide.setSeats(1);
        postRide.setTimezone(StaticUtils.getTimeZoneId());
        postRide(postID);
    }

    private void prepareDriverPost() {
        postRide.setRideType(rideTab);
        postRide.setUserType("driver");
        postRide.setVehicleType("car");
        postRide.setSeats(3);
        postRide.setTimezone(StaticUtils.getTimeZoneId());
        postRide("");
    }

    private void postAsRider(String pendingPostID) {
        prepareRiderPost(pendingPostID);
    }

    /**
     * Stops with a toast on a helper error code or a missing trip date. An eligible ride is first
     * sent without preference, and the submit happens from the callbacks. Otherwise it is
     * submitted directly.
     */
    private void validateAndPost(String pendingPostID) {
        if (postRide == null) {
            return;
        }
        String errorCode = postRide.getErrorCode();
        if (errorCode != null) {
            StaticUtils.showShortToast("Please search addresses again !! : " + errorCode);
            Logger3.warn("PostRideInitialFragment", "Post Validation Error Code : " + errorCode);
            return;
        }
        if (!postRide.hasTripDate()) {
            StaticUtils.showShortToast("Please select date !!");
            Logger3.warn("PostRideInitialFragment", "Post Validation Error : Select Date error");
            return;
        }

        if (postRide.isEligibleToPost()) {
            postWithNoPreference(pendingPostID);
        } else {
            submitRide(pendingPostID);
        }
    }

    private void submitRide(String pendingPostID) {
        if (postRide == null) {
            return;
        }
        showProgress();
        // On success a RECURRING ride returns early, so onRideSaved is called only for other ride
        // types. User errors show their message. Other errors are reported and get a generic
        // toast.
        postRide.sendPostRide(new PostRidesHelper.PostRideCallback() {
            @Override
            public void onSuccess(Map<String, Object> ride) {
                if (postRide != null && postRide.getRideType() != null && postRide.getRideType().equalsIgnoreCase("RECURRING")) {
                    StaticUtils.showShortToast("Recurring Ride Saved Successfully");
                    navigateAfterSave();
                    return;
                }
                hideProgress();
                StaticUtils.showShortToast("Ride Created Successfully");
                if (mapController != null) {
                    mapController.onRideSaved(ride, true, pendingPostID);
                }
            }

            @Override
            public void onError2(Exception exception, boolean isUserError) {
                hideProgress();
                if (isUserError) {
                    ErrorReporter.showError(activity, exception.getMessage());
                } else {
                    ErrorReporter.reportError(activity, exception, true);
                    StaticUtils.showShortToast("Technical Error. Please try again later !!");
                }
            }
        }, false, "withRidePreference", null);
    }

    /**
     * Parses the JSON route info into the helper when present, then applies the first stored
     * route. The remaining routes are drawn only when userType is DRIVER, ignoring case. Any
     * exception while applying is logged, and nothing is rendered.
     */
    private void loadRoute(String routeInformation) {
        if (postRide == null) return;

        if (routeInformation != null) {
            RouteInfo info = (RouteInfo) JsonUtils.fromJson(routeInformation);
            if (info != null) {
                postRide.loadTrip(info);
            }
        }
        List<Route> routes = postRide.getRoutes();
        if (routes != null) {
            try {
                Route route = postRide.firstRoute(routes);
                postRide.applyRoute(route);
                List<Route> routePolylines = this.userType != null && this.userType.equalsIgnoreCase("DRIVER") ? postRide.remainingRoutes(routes) : null;
                renderRoute(route, routePolylines);
            } catch (Exception exception) {
                Logger3.logException("PostRideTypeSelectionUSFragment", exception);
            }
        }
    }

    private void refreshRideTypes() {
        // Changes the list that was handed to the adapter in place instead of replacing the field,
        // and then tells the adapter to redraw.
        rideTypes.clear();
        rideTypes.addAll(viewModel.getPurposeOptions());
        rideTypeAdapter.notifyDataSetChanged();
    }

    private void refreshRideTypesAlternate() {
        rideTypes.clear();
        rideTypes.addAll(viewModel.getRoleOptions());
        rideTypeAdapter.notifyDataSetChanged();
    }

    private void showProgress() {
        if (mapController != null) {
            mapController.showLoading();
        }
    }

    /**
     * Uses the driver icon unless the helper's user type is RIDER, ignoring case. It also writes
     * the place back into the helper, so the marker and the helper agree.
     */
    private void setStartMarker(LatLng locationLL, String locationName, String locationCity) {
        int markerIcon = R.drawable.driver_start_map;
        String userTypeVariant = postRide != null ? postRide.getUserType() : null;
        if (userTypeVariant != null && userTypeVariant.equalsIgnoreCase("RIDER")) {
            markerIcon = R.drawable.rider_start_map;
        }

        if (mapController != null) {
            mapController.addStartMarker(locationLL, markerIcon);
        }
        if (postRide != null) {
            postRide.setStartPlace(locationLL, locationName, locationCity);
        }
    }

    private void setEndMarker(LatLng endLocationLL, String endLocationName, String endLocationCity) {
        int markerIcon = R.drawable.driver_end_map;
        String userTypeVariant = postRide != null ? postRide.getUserType() : null;
        if (userTypeVariant != null && userTypeVariant.equalsIgnoreCase("RIDER")) {
            markerIcon = R.drawable.rider_end_map;
        }

        if (mapController != null) {
            mapController.addEndMarker(endLocationLL, markerIcon);
        }
        if (postRide != null) {
            postRide.setEndPlace(endLocationLL, endLocationName, endLocationCity);
        }
    }

    // Some users must confirm the post request in a dialog before the ride is validated
    private boolean showPostRequestDialog(String pendingPostID) {
        // Confirmation is needed only when both aliases are present, both match their literals
        // ignoring case, and the user's post-request flag is false. A user without a profile never
        // sees the dialog.
        boolean needsConfirmation = false;
        if (this.user != null) {
            String compName = this.user.getCompanyNameAlias();
            String gender = this.user.getGenderAlias();
            boolean postRequestFlag = this.user.isPostRequestFlagAlias();
            if (gender != null && compName != null) {
                if (gender.equalsIgnoreCase("FEMALE") && compName.equalsIgnoreCase("ACMECORP") && !postRequestFlag) {
                    needsConfirmation = true;
                }
            }
        }
        if (needsConfirmation) {
            // The result of show decides whether postRide skips its own validateAndPost. Cancel
            // stores the flag as false and posts nothing. OK stores it as true and validates.
            // Either way the dialog is then dismissed.
            return PostRequestDialog.show(
                    activity,
                    getSelectedDateTime(),
                    true,
                    new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onButtonClick(int buttonId, ConfirmDialog dialog) {
                            if (buttonId == R.id.dialog_cancel_btn) {
                                setPostRequestFlag(false);
                                StaticUtils.showShortToast("Your ride was not posted");
                            } else if (buttonId == R.id.dialog_ok_btn) {
                                setPostRequestFlag(true);
                                validateAndPost(pendingPostID);
                            }
                            dialog.dismiss();
                        }
                    });
        }

        return false;
    }

    private void postWithNoPreference(String pendingPostID) {
        if (postRide == null) {
            return;
        }
        // Must be stored before sendPostRide so userFetchCallback can submit this id once the user
        // data arrives.
        pendingPostId = pendingPostID;
        // On success the user is fetched again only when the current user is valid; otherwise
        // nothing further happens. On error the ride is submitted anyway.
        postRide.sendPostRide(new PostRidesHelper.PostRideCallback() {
            @Override
            public void onSuccess(Map<String, Object> ride) {
                if (user != null && user.isValid()) {
                    String user_id = user.getUserIdAlias();
                    UserInformationHelper.getInstance().fetchUserData(user_id, null, userFetchCallback);
                }

            }

            @Override
            public void onError2(Exception exception, boolean isError) {
                Logger3.error("PostRideInitialFragment", "Ride Preference not set for US");
                submitRide(pendingPostID);
            }
        }, true, "noRidePreference", null);
    }

    private void clearMap() {
        if (mapController != null) {
            mapController.clearMap();
        }
    }

    private void drawRoute(Route route) {
        if (route == null) {
            return;
        }
        String polyLine = route.getPolyline();
        if (polyLine == null) {
            return;
        }
        // The points are stored in the helper before drawing, so the helper has them even when no
        // map controller is set.
        List<LatLng> routePoints = PolylineDecoder.decodePolyline(polyLine);
        postRide.setRoutePoints(routePoints);
        if (mapController != null) {
            if (routePoints != null) {
                mapController.drawRoute(routePoints);
            }
        }
    }

    private void drawViaPoints(List<LatLng> points) {
        if (points != null && points.size() > 0) {
            if (mapController != null) {
                mapController.addViaMarkers(points, R.drawable.via_search);
            }
        }
    }

    private void setSelectedDate() {
        postRide.setTripDate(selectedDate);
    }

    private void renderRoute(Route route, List<Route> routePolylines) {
        // Runs on the main thread after a 100 ms delay. It clears the map, then adds the markers,
        // the via points and the other routes, and draws the chosen route last.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                clearMap();
                moveStartMarker();
                applyStartLocation();
                applyEndLocation();
                applyViaPoints();
                drawRoutePolylines(routePolylines);
                drawRoute(route);
            }
        }, 100);
    }

    private void setPostRequestFlag(boolean state) {
        // Sends a map with one postRequestFlag entry to the user data store.
        Map<String, Object> data = new HashMap<>();
        data.put("postRequestFlag", state);
        UserInformationHelper.getInstance().updateUserData(data, "postRequestFlag", null);
    }

    private void readArguments() {
        Bundle arguments = this.getArguments();
        // Both values are read only when routeInformation is present, so without it selectedDate
        // stays null.
        if (arguments != null && arguments.containsKey("routeInformation")) {
            this.routeInformation = arguments.getString("routeInformation");
            this.selectedDate = (Date) arguments.getSerializable("selectedDate");
        }
    }

    public void setNavigator(ActionCallback navigator) {
        this.navigator = navigator;
    }

    public void setMapController(RideMapController mapController) {
        this.mapController=mapController;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPostRideBinding.inflate(inflater, container, false);
       // The view model must exist before setUpFragment, because loadRideTypes reads options from
       // it.
       viewModel = new ViewModelProvider(this).get(RideTypeViewModel.class);
        setUpFragment();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view exists, so the route and the trip date are loaded into the helper
        // only after setUpFragment has created it.
        applyRouteInformation();
    }
}
