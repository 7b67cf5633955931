package co.soldario.postride;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import unnamed.GeoLookup;
import unnamed.MapHelper;
import unnamed.PolylineDecoder;
import unnamed.PostRideMapListener;
import unnamed.RideInfo;
import unnamed.Route;
import unnamed.RouteFetcher;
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
    private WalletOption walletOption;
    private boolean homeMode;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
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
        // TODO(P6): hand routes.get(0) to PostRidePreferenceHelper.setRoute once DaySelectionAdapter
        // and its listener exist; its response then calls onboardingMapHelper.onRidePosted.
    }
}
