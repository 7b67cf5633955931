/*
 * Lets the user pick among candidate routes, which are listed in a RecyclerView and drawn on a
 * Google map. They arrive either as JSON in the fragment arguments or from the RouteFetcher
 * presenter, which calls back onRoutesReceived. onCreate wires the presenter and reads the
 * arguments before onCreateView decides between building the list and requesting routes. The map
 * loads asynchronously, and onMapReady centres the camera and draws whatever routes are already
 * held. Route clicks clear the map and redraw markers and lines, and getters expose the selected
 * route and whether it is an alternate.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;

public class ViaRouteFragment extends PlaceSearchFragment implements OnMapReadyCallback, RouteListAdapter.RouteSelectListener, GeocodeCallback {
    private final String tag = "ViaRouteFragment";
    private List<Route> routes;
    private RouteListAdapter adapter;
    private View rootView;
    private View progressView;
    private RecyclerView routesRecyclerView;
    private LinearLayoutManager layoutManager;
    private UserProfile user;
    private SupportMapFragment mapFragment;
    private GoogleMap map;
    private Route selectedRoute = null;
    private boolean alternateRouteSelected = false;
    private String origin;
    private PlaceDetails startPlace;
    private PlaceDetails endPlace;
    private List<PlaceDetails> wayPoints;
    /**
     * Sent with each route request to the presenter as its limit.
     */
    private int routeLimit = 10;
    /**
     * True once routes came from the arguments or a successful fetch; onCreateView uses it to
     * choose between showing them and requesting new ones.
     */
    private boolean hasRoutes;
    RouteFetcher presenter;

    /**
     * Order matters: the presenter's listener is set before any request can be made, and the
     * arguments are read before onCreateView checks hasRoutes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        bindPresenter();
        readArguments();
        loadUser();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_via_route, container, false);
        bindViews();
        initMapFragment();
        if (hasRoutes) {
            initRoutesView();
        } else {
            requestRoutes();
        }
        return rootView;
    }

    /**
     * Without a network nothing is requested and no progress is shown, so the list stays empty.
     */
    private void requestRoutes() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            showProgress();
            // Tags the request with the fragment's origin argument and the "VIA_SELECT" label.
            final String fromSource = SourceLabels.build(origin, "VIA_SELECT");
            presenter.requestRoute(startPlace, endPlace, wayPoints, routeLimit, fromSource);
        }
    }

    /**
     * A "routes" argument takes precedence; the start, end and waypoint places are read only when
     * it is absent, and any missing key leaves its field null. With no arguments at all hasRoutes
     * stays false, so a request is still made, with null places.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        origin = arguments.getString("origin");
        String routesJson = arguments.getString("routes");
        if (routesJson != null) {
            routes = (List<Route>) JsonUtils.fromJson(routesJson);
            hasRoutes = true;
        } else {
            String startAddress = arguments.getString("startPlace");
            if (startAddress != null) {
                this.startPlace = (PlaceDetails) JsonUtils.fromJson(startAddress);
            }
            String endAddress = arguments.getString("endPlace");
            if (endAddress != null) {
                this.endPlace = (PlaceDetails) JsonUtils.fromJson(endAddress);
            }
            String waypoints = arguments.getString("wayPoint");
            if (waypoints != null) {
                this.wayPoints = (List<PlaceDetails>) JsonUtils.fromJson(waypoints);
            }
            hasRoutes = false;
        }
    }

    private void initRoutesView() {
        setupLayoutManager();
        setupAdapter();
        selectFirstRoute();
    }

    private void loadUser() {
        user = SessionManager.getInstance().getCurrentUser();
    }

    private void setupAdapter() {
        adapter = new RouteListAdapter(routes, this);
        if (routesRecyclerView != null) {
            routesRecyclerView.setAdapter(adapter);
        }
    }

    /**
     * An empty list makes get(0) throw; the exception is caught here and selectedRoute stays
     * unchanged.
     */
    private void selectFirstRoute() {
        try {
            if (routes != null) {
                selectedRoute = routes.get(0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setupLayoutManager() {
        routesRecyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity);
        routesRecyclerView.setLayoutManager(layoutManager);
    }

    private void bindPresenter() {
        // routeFetcher is inherited, and registering this fragment as its listener routes results
        // to onRoutesReceived.
        presenter = routeFetcher;
        presenter.setListener(this);
    }

    private void bindViews() {
        routesRecyclerView = rootView.findViewById(R.id.recyclerview_listRoutes);
        progressView = rootView.findViewById(R.id.via_route_progress);
    }

    /**
     * The starting centre is a fixed coordinate, replaced by another fixed one when the current
     * user's dialing code alias contains "+91". Camera errors are only logged, so routes are still
     * drawn afterwards.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        try {
            googleMap.setMyLocationEnabled(false);
            CameraUpdate center = CameraUpdateFactory.newLatLng(new LatLng(37.0902, -95.7129));
            UserProfile userProfile = SessionManager.getInstance().getCurrentUser();
            if (userProfile != null) {
                if (userProfile.getDialingCodeAlias() != null
                        && userProfile.getDialingCodeAlias().contains("+91")) {
                    center = CameraUpdateFactory.newLatLng(new LatLng(20.5937, 78.9629));
                }
            }
            map.moveCamera(center);
        } catch (Exception ex) {
            Logger3.logException(tag, ex);
        }
        // Draws routes already held, such as those from the arguments; routes fetched after the
        // map is ready are drawn by onRoutesReceived.
        showRoutesOnMap();
    }

    private void initMapFragment() {
        mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.mapFragment);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
    }

    /**
     * Highlights the first route, matching the initial list selection, and places its end markers.
     */
    private void showRoutesOnMap() {
        try {
            if (routes != null && routes.size() > 0) {
                Route route = routes.get(0);
                highlightRoute(route);
                drawEndMarkers();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Routes are matched by identity, not equals. Unselected routes are drawn grey first and the
     * selected one blue last, so it sits on top. Because drawPolyline moves the camera each time,
     * the final view fits the selected route. Example: with three routes and route =
     * routes.get(1), routes 0 and 2 are drawn grey, then route 1 blue; a route not in the list
     * leaves all of them grey.
     */
    private void highlightRoute(Route route) {
        try {
            if (this.routes == null || this.routes.size() <= 0) {
                return;
            }
            Route selectedRoute = null;
            for (int i = 0; i < this.routes.size(); i++) {
                Route routeObj = this.routes.get(i);
                if (routeObj != null) {
                    if (route == routeObj) {
                        selectedRoute = route;
                    } else {
                        drawRoute(routeObj, R.color.text_color_grey);
                    }
                }
            }
            if (selectedRoute != null) {
                drawRoute(selectedRoute, R.color.google_map_route_blue_color);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void drawEndMarkers() {
        try {
            // Markers always come from the first route's polyline, at its first and last decoded
            // points, whichever route is selected.
            String polyString = routes.get(0).getPolyline();
            List<LatLng> polyLatLngList = PolylineDecoder.decode(polyString);
            if (polyLatLngList != null && polyLatLngList.size() > 0) {
                LatLng startPoint = polyLatLngList.get(0);
                LatLng endPoint = polyLatLngList.get(polyLatLngList.size() - 1);
                if (startPoint != null && endPoint != null) {
                    addMarker(startPoint, R.drawable.marker1);
                    addMarker(endPoint, R.drawable.marker2);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void drawRoute(Route route, int colorId) {
        if (route == null) {
            return;
        }
        try {
            String polyString = route.getPolyline();
            List<LatLng> polyLatLngList = PolylineDecoder.decode(polyString);
            if (polyLatLngList != null && polyLatLngList.size() > 0) {
                drawPolyline(polyLatLngList, colorId);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void addMarker(LatLng latLng, int drawable) {
        // The drawable must be a BitmapDrawable; it is scaled to 40 by 76 pixels without
        // filtering, and any exception propagates to the caller's catch.
        Bitmap mutableBitmap = ((BitmapDrawable) activity.getResources().getDrawable(drawable)).getBitmap();
        int markerWidth = 40;
        int markerHeight = 76;
        Bitmap smallMarker = Bitmap.createScaledBitmap(mutableBitmap, markerWidth, markerHeight, false);
        if (map != null) {
            map.addMarker(new MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(smallMarker)));
        }
    }

    /**
     * Shows the progress view on the UI thread
     */
    public void showProgress() {
        // Skipped once the activity is gone; posting to the UI thread lets callbacks from other
        // threads call this method.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onRouteClick(Route route, int position) {
        if (route != null) {
            selectedRoute = route;
            // Position 0 counts as the primary route; any other index marks an alternate.
            if (position == 0) {
                alternateRouteSelected = false;
            } else {
                alternateRouteSelected = true;
            }
            // Clearing removes markers too, so they are redrawn before the routes. map is null
            // until onMapReady, which draws the routes itself once the map is ready.
            if (map != null) {
                map.clear();
                drawEndMarkers();
                highlightRoute(route);
            }
        }
    }

    /**
     * Shows polyline along the given coordinates and zooms in to that area
     *
     * @param positions   the given positions/coordinates
     * @param pathColorId the color of the polyline as color resource ID
     */
    public void drawPolyline(final List<LatLng> positions, final int pathColorId) {
        final PolylineOptions options = new PolylineOptions();
        options.color(NetworkUtils.getColor(pathColorId));
        options.width(15);
        options.addAll(positions);
        map.addPolyline(options);

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng latLng : positions) {
            builder.include(latLng);
        }
        // newLatLngBounds with only a padding of 130 px throws if the map has not been laid out
        // yet. The fallback retries the same camera update once the map reports that it has
        // loaded.
        final CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), 130);
        try {
            map.moveCamera(cu);
        } catch (Exception ex) {
            Logger3.logException("ViaRouteFragment", ex);
            map.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    try {
                        map.moveCamera(cu);
                    } catch (Exception ex) {
                        Logger3.logException("ViaRouteFragment", ex);
                    }
                }
            });
        }
    }

    /**
     * Returns 0 while no routes are held.
     */
    public int getRouteCount() {
        int size = 0;
        if (routes != null) {
            size = routes.size();
        }
        return size;
    }

    public Route getSelectedRoute() {
        return selectedRoute;
    }

    @Override
    public void onRoutesReceived(List<Route> routes, Exception err, int routeFetchTime, PlaceDetails from, PlaceDetails to) {
        // Progress is hidden on failure too; after an error the old routes stay and nothing is
        // redrawn.
        hideProgress();
        if (err == null) {
            this.routes = routes;
            hasRoutes = true;
            // Rebuilds the adapter with the new list and selects its first route before drawing.
            initRoutesView();
            showRoutesOnMap();
        }
    }

    /**
     * Hides the progress view on the UI thread
     */
    public void hideProgress() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * True when the last clicked route was not at position 0.
     */
    public boolean isAlternateRouteSelected() {
        return alternateRouteSelected;
    }
}
