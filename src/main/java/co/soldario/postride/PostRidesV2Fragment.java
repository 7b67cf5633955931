package co.soldario.postride;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.soldario.R;
import co.soldario.search.route.view.SearchRouteActivity;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.DaySelectionAdapter;
import unnamed.FeatureFlags;
import unnamed.GeoLookup;
import unnamed.JsonUtils;
import unnamed.MapHelper;
import unnamed.PolylineDecoder;
import unnamed.PostRideMapListener;
import unnamed.RideInfo;
import unnamed.Route;
import unnamed.RouteFetcher;
import unnamed.RouteInfo;
import unnamed.StaticUtils;
import unnamed.WalletOption;

/**
 * The card in which the user posts a ride: start, destination and one of the suggested routes,
 * which it draws on the host's map through a PostRideMapListener. Hosted by both home screens
 * and by the ride preference onboarding (home mode).
 */
public class PostRidesV2Fragment extends PostRidesHiltFragment {

    // Written by PostRidesV2FragmentInjector.
    RouteFetcher routeFetcher;
    GeoLookup locationResolver;

    private final PostRidesHelper postRidesHelper = new PostRidesHelper();
    private PostRideMapListener mapHelper;
    private MapHelper onboardingMapHelper;
    private String rideJson;
    private RideInfo rideInfo;
    /** The trip of the ride handed in as JSON (my rides' Edit); saving changes it instead of posting a new one. */
    private String editTripId;
    private WalletOption walletOption;
    private boolean homeMode;

    private TextView routeLabel;
    private Button submitButton;
    private View progress;

    /** The route search answers with result code 300 and the picked route as JSON. */
    private final ActivityResultLauncher<Intent> routeSearch = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                Intent data = result.getData();
                if (result.getResultCode() == 300 && data != null) {
                    onRoutePicked(data.getStringExtra("routeInformation"));
                }
            });

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_post_rides_v2, container, false);
        routeLabel = view.findViewById(R.id.post_ride_route);
        submitButton = view.findViewById(R.id.post_ride_submit);
        progress = view.findViewById(R.id.post_ride_progress);
        routeLabel.setOnClickListener(v -> openRouteSearch());
        submitButton.setOnClickListener(v -> postRide());
        // In home mode (onboarding) the host's Continue button posts the ride preference.
        submitButton.setVisibility(homeMode ? View.GONE : View.VISIBLE);
        loadRideToEdit();
        // The role: a car owner offers 3 seats, a rider takes 1 (as the US ride-type step and the
        // ride preference count them); a new ride starts as the rider's.
        RadioGroup role = view.findViewById(R.id.post_ride_role);
        role.setOnCheckedChangeListener((group, checked) -> {
            boolean driver = checked == R.id.post_ride_driver;
            postRidesHelper.setUserType(driver ? "DRIVER" : "RIDER");
            postRidesHelper.setSeats(driver ? 3 : 1);
        });
        role.check("DRIVER".equalsIgnoreCase(postRidesHelper.getUserType()) ? R.id.post_ride_driver : R.id.post_ride_rider);
        showRoute();
        return view;
    }

    /** A ride handed in for editing fills the helper with its places, route and schedule. */
    private void loadRideToEdit() {
        RideInfo ride = rideInfo;
        if (ride == null && rideJson != null) {
            ride = new Gson().fromJson(rideJson, RideInfo.class);
            editTripId = (String) new Gson().fromJson(rideJson, Map.class).get("tripId");
        }
        if (ride != null) {
            postRidesHelper.setRide(ride);
        }
    }

    private void openRouteSearch() {
        if (getActivity() == null) return;
        Intent intent = new Intent(getActivity(), SearchRouteActivity.class);
        intent.putExtra("origin", "post_ride");
        intent.putExtra("countryFilter", true);
        routeSearch.launch(intent);
    }

    /** Takes the places and routes of the search; the first route is the selected one. */
    private void onRoutePicked(String routeJson) {
        if (routeJson == null) return;
        RouteInfo routeInfo = (RouteInfo) JsonUtils.fromJson(routeJson);
        postRidesHelper.loadTrip(routeInfo);
        List<Route> routes = postRidesHelper.getRoutes();
        if (routes != null && !routes.isEmpty()) {
            List<List<LatLng>> paths = new ArrayList<>();
            for (Route route : routes) {
                if (route.getOverviewPolyline() != null) {
                    paths.add(PolylineDecoder.decodePolyline(route.getOverviewPolyline()));
                }
            }
            if (mapHelper != null) mapHelper.showAlternateRoutes(paths);
            if (onboardingMapHelper != null) onboardingMapHelper.drawRoutes(paths);
            if (!paths.isEmpty()) matchRouteFromPoints(paths.get(0));
        }
        showRoute();
    }

    private void showRoute() {
        if (routeLabel == null) return;
        String start = postRidesHelper.getStartAddress();
        String end = postRidesHelper.getEndAddress();
        boolean hasRoute = start != null && end != null;
        routeLabel.setText(hasRoute ? getString(R.string.post_ride_route_text, start, end) : null);
        submitButton.setEnabled(hasRoute);
    }

    /** Posts the single ride, or saves the edited one; the host's map hears of it through onRidePosted. */
    private void postRide() {
        setLoading(true);
        PostRidesHelper.PostRideCallback callback = new PostRidesHelper.PostRideCallback() {
            @Override
            public void onSuccess(Map<String, Object> response) {
                setLoading(false);
                if (mapHelper != null) mapHelper.onRidePosted(response, true);
            }

            @Override
            public void onError2(Exception e, boolean isExpected) {
                setLoading(false);
                StaticUtils.showShortToast(isExpected && e.getMessage() != null ? e.getMessage() : "Could not post your ride. Please try again.");
            }
        };
        if (editTripId != null) {
            postRidesHelper.requestEditPrice(postRidesHelper.getRideType(), editTripId, null, callback);
        } else {
            postRidesHelper.sendPostRide(callback, false, FeatureFlags.getInstance().getCountryCode(), null);
        }
    }

    private void setLoading(boolean loading) {
        if (progress != null) progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (submitButton != null) submitButton.setEnabled(!loading);
        if (mapHelper != null) {
            if (loading) mapHelper.onLoadingStarted(); else mapHelper.onLoadingFinished();
        }
    }

    public void setMapHelper(PostRideMapListener mapHelper) {
        this.mapHelper = mapHelper;
    }

    /** The onboarding's listener; it hears the posted ride through onRidePosted. */
    public void setMapHelper(MapHelper mapHelper) {
        this.onboardingMapHelper = mapHelper;
    }

    /** The ride to edit, as the JSON the home screen was handed. */
    public void setRideJson(String rideJson) {
        this.rideJson = rideJson;
    }

    /** Same as {@link #setRideJson}, under the name the US home screen uses. */
    public void setRideData(String rideJson) {
        setRideJson(rideJson);
    }

    /** The ride to edit, already parsed. */
    public void setRideInfo(RideInfo rideInfo) {
        this.rideInfo = rideInfo;
    }

    /** Same as {@link #setRideInfo}, under the name the US home screen uses. */
    public void setRideDetails(RideInfo rideInfo) {
        setRideInfo(rideInfo);
    }

    /** Starts the ride at the device's position; the address is looked up later. */
    public void setStartLocation(Location location) {
        if (location == null) return;
        postRidesHelper.setStartPlace(new LatLng(location.getLatitude(), location.getLongitude()), null, null);
    }

    public void setWalletOption(WalletOption walletOption) {
        this.walletOption = walletOption;
    }

    /** In home mode (onboarding) the card posts a ride preference instead of a single ride. */
    public void setHomeMode(boolean homeMode) {
        this.homeMode = homeMode;
    }

    /**
     * The user tapped one of the alternate routes on the map: the suggested route with the same
     * points becomes the selected one.
     */
    public void matchRouteFromPoints(List<LatLng> points) {
        if (points == null || points.isEmpty()) return;
        List<Route> routes = postRidesHelper.getRoutes();
        if (routes != null) {
            for (Route route : routes) {
                if (route.getOverviewPolyline() == null) continue;
                List<LatLng> routePoints = PolylineDecoder.decodePolyline(route.getOverviewPolyline());
                if (routePoints.equals(points)) {
                    // The chosen route's details go out with the ride; setRoute needs them set first.
                    postRidesHelper.setRouteDetails(route.getOverviewPolyline(), route.getDistance(), route.getNorthEastPoint(),
                            route.getSouthWestPoint(), route.getViaAddress(), (List) route.getSteps());
                    postRidesHelper.setRoute(route.getOverviewPolyline(), route.getDistance(), route.getNorthEastPoint(),
                            route.getSouthWestPoint(), route.getViaAddress(), route.getSteps());
                    break;
                }
            }
        }
        postRidesHelper.setRoutePoints(points);
        if (mapHelper != null) mapHelper.showSelectedRoute(points);
        if (onboardingMapHelper != null) onboardingMapHelper.drawPath(points);
    }

    /**
     * The onboarding's Continue button: the chosen route is posted as a ride preference; the host
     * hears of it through onRidePosted.
     */
    public void onContinueOnboarding() {
        List<Route> routes = postRidesHelper.getRoutes();
        if (!homeMode || routes == null || routes.isEmpty()) return;
        if (onboardingMapHelper != null) onboardingMapHelper.showLoader();
        new PostRidePreferenceHelper(postRidesHelper, new DaySelectionAdapter(),
                new PostRidePreferenceHelper.PostRidePreferenceResponseListener() {
                    @Override
                    public void onSuccess(@NonNull String ridePreferenceId) {
                        if (onboardingMapHelper != null) {
                            onboardingMapHelper.hideLoader();
                            onboardingMapHelper.onRidePosted(ridePreferenceId, postRidesHelper.toTripData().isDriver() ? "driver" : "rider");
                        }
                    }

                    @Override
                    public void onError(@NonNull Exception error) {
                        if (onboardingMapHelper != null) onboardingMapHelper.hideLoader();
                        StaticUtils.showShortToast(error.getMessage() != null ? error.getMessage() : "Could not save your route. Please try again.");
                    }
                }).setRoute(routes.get(0));
    }
}
