/*
 * Hosts a Google Map in a child SupportMapFragment and draws routes, markers and the user's
 * location on it. onViewCreated runs setupFragment, which asks for the map asynchronously and
 * observes an activity-scoped MapViewModel whose LiveData streams feed the public drawing methods.
 * onMapReady stores the map, applies the raw style, registers callbacks and requests location
 * permission; granting it centers the camera on the last known fix unless a route has already been
 * drawn. Shared flags connect the pieces: googleMap stays null until the map is ready, routeDrawn
 * suppresses location centering, and userGesture lets route fitting leave a camera the user has
 * moved alone. Map events go to an optional MapListener, and a broadcast receiver, registered from
 * onStart to onStop, asks for the map again after a "maps_crash" broadcast.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.core.content.ContextCompat;

import co.soldario.R;
import co.soldario.activity.BaseAppCompatActivity;
import co.soldario.home.HomeActivity;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Dot;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class MapFragment extends BaseFragment4 implements GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener,
        GoogleMap.OnMarkerDragListener, OnMapReadyCallback, GoogleMap.OnMapClickListener, GoogleMap.OnPolylineClickListener,
        GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener {

    /**
     * Child fragment found by R.id.mapFragment; looked up in initMap and again by the crash
     * receiver, and resumed and paused by hand in onResume and onPause.
     */
    private SupportMapFragment mapFragment;
    /**
     * Null until onMapReady and never reset afterwards, so most methods return early or return
     * null when it is missing.
     */
    private GoogleMap googleMap;
    /**
     * Created in initMap from the activity; only fetchLastLocation reads it, and only after
     * locationPermissionGranted is true.
     */
    private FusedLocationProviderClient locationClient;
    private MapViewModel viewModel;

    /**
     * Created on the first animateMarkerTo call and reused for every later marker animation.
     */
    private AnimationOptions markerHelper;
    private MapBinding binding;
    /**
     * The last list passed to fitCameraToBounds, stored even when that call does not move the
     * camera; redrawRoute fits it again.
     */
    private List<LatLng> routePoints;

    /**
     * Set from successful last-location tasks, which may give null, and cleared by
     * updateMyLocation when permission is missing.
     */
    private Location lastLocation;
    private LatLng lastLatLng;
    /**
     * Updated only by updateMarkerInfo as the target zoom of its zoom-in.
     */
    private float lastZoom = 0;
    /**
     * True while an animateMarkerRotation loop is running; a new rotation request made during that
     * time is dropped, not queued.
     */
    private boolean isAnimating;
    /**
     * Set by drawPolyline, and nothing in this class resets it; once true, a permission grant or a
     * location fix no longer moves the camera.
     */
    private boolean routeDrawn = false;
    /**
     * Written by both permission callbacks and by checkLocationPermission; gates fetchLastLocation
     * and the my-location branch in updateMyLocation.
     */
    private boolean locationPermissionGranted = false;
    /**
     * Replaced on each showMarkersAt call by the generator's output before addPendingMarkers puts
     * it on the map.
     */
    private List<MarkerOptions> pendingMarkers = new ArrayList<>();
    /**
     * Each marker added by addPendingMarkers is appended here; nothing in this class removes
     * entries, including clearMap.
     */
    private List<Marker> markers = new ArrayList<>();

    /**
     * Optional; each forward below checks it for null first.
     */
    private MapListener mapListener;
    public static final LatLng usCenter = new LatLng(37.0902, -95.7129);
    public static final LatLng indiaCenter = new LatLng(20.5937, 78.9629);
    private View rootView;

    /**
     * Shared pattern items; createAnimatedPolyline combines gapPattern and dotPattern into a
     * dotted line. Lengths are in pixels.
     */
    private static final PatternItem dotPattern = new Dot();
    private static final PatternItem dashPattern = new Dash(20);
    private static final PatternItem gapPattern = new Gap(5);

    /**
     * False by default, so showMarkersAt does nothing until setMarkersEnabled(true) is called.
     */
    private boolean markersEnabled = false;
    /**
     * Written on each camera move start and cleared by redrawRoute; only fitCameraToBounds reads
     * it, and only when its caller asks to respect gestures.
     */
    private boolean userGesture = false; // tracks if user moved map manually


    /**
     * Set by addTaggedMarker; getLocationForLabel reads the "Pick Up" and "Drop Off" entries as
     * LatLng values, and while it is null no distance is shown.
     */
    Map<String, Object> locationMap = null;

    /// ---- observers

    private Observer<Boolean> clearMapObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean value) {
            // Only a true value clears the map; false is ignored.
            if (value) clearMap();
        }
    };

    private Observer<Boolean> myLocationObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean value) {
            // The flag is applied as given; before onMapReady setMyLocationEnabled does nothing
            // with it.
            setMyLocationEnabled(value);
        }
    };

    private Observer<MapPadding> mapPaddingObserver = new Observer<MapPadding>() {
        @Override
        public void onChanged(MapPadding value) {
            // A padding that arrives before the map is ready is dropped by setMapPadding and is
            // not applied again when the map arrives.
            if (value != null) {
                setMapPadding(value.getLeft(), value.getTop(), value.getRight(), value.getBottom());
            }
        }
    };

    private Observer<PolylineModel> polylineObserver = new Observer<PolylineModel>() {
        @Override
        public void onChanged(PolylineModel value) {
            if (value != null) {
                // Goes through drawPolyline, so a value from the view model also sets routeDrawn
                // and fits the camera to the points.
                drawPolyline(value.getPoints(), value.getWidth(), value.getColor(), value.getPadding());
            }
        }
    };

    private Observer<MapMarkerInfo> markerObserver = new Observer<MapMarkerInfo>() {
        @Override
        public void onChanged(MapMarkerInfo value) {
            // The five fields are passed by position to addScaledMarker's icon, rotation, width
            // and height parameters; with the last argument false the width and height are not
            // used.
            if (value != null) {
                // keep the drawable's original size
                addScaledMarker(
                        value.getLocation(),
                        value.getZoomLevel(),
                        value.getRadius(),
                        value.getCount(),
                        value.getIndex(),
                        false
                );
            }
        }
    };

    // Re-acquires the map after a "maps_crash" broadcast and polls until it is available again
    BroadcastReceiver mapCrashReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger3.logInfo("MapFragment", "maps crash receiver called");
            // Looks the child fragment up again, since the earlier reference may no longer be the
            // one in the layout.
            mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapFragment);
            if (mapFragment != null) {
                try {
                    // A delivered map runs onMapReady again, which re-applies the style and
                    // listeners and requests permission once more.
                    mapFragment.getMapAsync(MapFragment.this);
                } catch (Exception e) {
                    Logger3.logException("mapFragment", e);
                }
                // Polls every 100 ms until getMap returns a map. Because googleMap is never set
                // back to null here, the poll ends on its first run whenever a map was delivered
                // earlier.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Logger3.logInfo("MapFragment", "crash receiver Google Map init called");
                            if (getMap() == null) {
                                Logger3.logInfo("MapFragment", "crash receiver Google Map null encountered");
                                handler.postDelayed(this, 100);
                            } else {
                                Logger3.logInfo("MapFragment", "crash getGoogleMap Map returned");
                            }
                        } catch (Exception e) {
                            Logger3.logException("MapFragment", e);
                        }
                    }
                }, 100);
            }
        }
    };

    /**
     * The four has*Observers checks guard the matching remove methods against a missing view model
     * or stream.
     */
    private boolean hasLocationObservers() {
        return viewModel != null && viewModel.getMyLocationData() != null && viewModel.getMyLocationData().hasObservers();
    }

    private boolean hasPaddingObservers() {
        return viewModel != null && viewModel.getPaddingData() != null && viewModel.getPaddingData().hasObservers();
    }

    private boolean hasMarkerObservers() {
        return viewModel != null && viewModel.getMarkerData() != null && viewModel.getMarkerData().hasObservers();
    }

    private boolean hasPolylineObservers() {
        return viewModel != null && viewModel.getPolylineData() != null && viewModel.getPolylineData().hasObservers();
    }


    /**
     * Logs the screen view only when the host activity reference is set.
     */
    private void trackScreen() {
        if (activity != null) {
            Analytics.getInstance().logScreenView(activity, "MapFragment", "HomeActivity");
        }
    }

    /**
     * Scoped to the activity, so other components in the same activity share these LiveData
     * streams.
     */
    private void initViewModel() {
        MapViewModel vm = new ViewModelProvider(requireActivity()).get(MapViewModel.class);
        this.viewModel = vm;
        observeViewModel(vm);
    }

    /**
     * The map arrives later in onMapReady; the location client is created even when the child
     * fragment is not found.
     */
    private void initMap() {
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapFragment);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
        locationClient = LocationServices.getFusedLocationProviderClient(activity);
    }

    /**
     * initMap runs first so locationClient exists. Observers may fire at once with current values
     * while googleMap is still null, and those calls then do nothing.
     */
    private void setupFragment() {
        initMap();
        initViewModel();
        trackScreen();
    }

    /**
     * Bound to the view lifecycle owner, so LiveData stops delivering when the view is destroyed
     * and detaches these observers on its own.
     */
    private void observeViewModel(MapViewModel vm) {
        if (vm == null) return;

        // Five streams are observed here, but removeAllObservers detaches only four; the clear-map
        // observer is left to the view lifecycle owner.
        vm.getClearMapData().observe(getViewLifecycleOwner(), clearMapObserver);
        vm.getMyLocationData().observe(getViewLifecycleOwner(), myLocationObserver);
        vm.getPaddingData().observe(getViewLifecycleOwner(), mapPaddingObserver);
        vm.getPolylineData().observe(getViewLifecycleOwner(), polylineObserver);
        vm.getMarkerData().observe(getViewLifecycleOwner(), markerObserver);
    }


    /**
     * Each remove checks hasObservers first, so calling this again, or with no view model, is
     * harmless.
     */
    private void removeAllObservers() {
        removeLocationObserver();
        removePaddingObserver();
        removeMarkerObserver();
        removePolylineObserver();
    }


    private void removeLocationObserver() {
        if (hasLocationObservers()) {
            viewModel.getMyLocationData().removeObserver(myLocationObserver);
            Logger3.logDebug("MapFragment", "remove currentLocationMarkerObserver");
        }
    }

    private void removePaddingObserver() {
        if (hasPaddingObservers()) {
            viewModel.getPaddingData().removeObserver(mapPaddingObserver);
            Logger3.logDebug("MapFragment", "remove mapViewPaddingObserver");
        }
    }

    private void removeMarkerObserver() {
        if (hasMarkerObservers()) {
            viewModel.getMarkerData().removeObserver(markerObserver);
            Logger3.logDebug("MapFragment", "remove markerUIModelObserver");
        }
    }

    private void removePolylineObserver() {
        if (hasPolylineObservers()) {
            viewModel.getPolylineData().removeObserver(polylineObserver);
            Logger3.logDebug("MapFragment", "remove polylineUIModelObserver");
        }
    }

    /**
     * Callbacks from the map: marker and polyline clicks, map readiness, last-location results,
     * camera idle, and camera moves that only user gestures start.
     */
    public interface MapListener {
        boolean onMarkerClick(Marker marker);
        void onMapReady(GoogleMap googleMap);
        void onLocationUpdated(Location location);
        void onPolylineClicked(Polyline polyline);
        void onCameraSettled(GoogleMap googleMap);
        void onCameraMovedByUser();
    }

    @Override
    @AddTrace(name = "Map_onCreate")
    public void onCreate(Bundle savedInstanceState) {
        // The manual trace covers just super.onCreate and the log line.
        Trace onCreateTrace = FirebasePerformance.startTrace("Map_onCreate");
        Logger3.logInfo("MapFragment", "onCreate:");
        super.onCreate(savedInstanceState);
        onCreateTrace.stop();
    }

    @Override
    @AddTrace(name = "Map_onCreateView")
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        Trace onCreateViewTrace = FirebasePerformance.startTrace("Map_onCreateView");
        // Inflated without attaching to container, because the fragment manager attaches the
        // returned view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_map, container, false);
        rootView = binding.getRoot();
        Logger3.logInfo("MapFragment", "onCreateView: ");
        onCreateViewTrace.stop();
        return rootView;
    }


    @Override
    @AddTrace(name = "Map_onViewCreated")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Trace onViewCreatedTrace = FirebasePerformance.startTrace("Map_onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        // setupFragment needs getViewLifecycleOwner, which is available only after onCreateView
        // has returned a view.
        setupFragment();
        onViewCreatedTrace.stop();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The flag argument exists from API 33 on; RECEIVER_NOT_EXPORTED keeps other apps from
        // sending this broadcast to the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(mapCrashReceiver, new IntentFilter("maps_crash"), Context.RECEIVER_NOT_EXPORTED);
        }else {
            activity.registerReceiver(mapCrashReceiver, new IntentFilter("maps_crash"));
        }

        Logger3.logInfo("MapFragment", "onStart()");
    }

    @Override
    public void onStop() {
        // Balances the registration made in onStart; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        activity.unregisterReceiver(mapCrashReceiver);
        super.onStop();
        Logger3.logInfo("MapFragment", "onDestroy");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger3.logInfo("MapFragment", "onDestroy");
        Logger3.logDebug("MapFragment", "remove all observers");
        // Runs after the view is gone; observers still attached to the streams are detached here a
        // second time.
        removeAllObservers();
    }

    /**
     * setMapStyle returns false when the JSON does not parse, and a missing raw resource throws
     * NotFoundException; both are only logged, and the map keeps its default style.
     */
    private void applyMapStyle() {
        try {
            boolean success = googleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(activity, R.raw.style_json));
            if (!success) {
                Logger3.logWarning("MapFragment", "Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            Logger3.logError("MapFragment", "Can't find style. Error: ", e);
        }
    }


    @Override
    public void onMapReady(@NonNull GoogleMap map) {
        // Stored first, because applyMapStyle and the permission flow read the field.
        googleMap = map;
        applyMapStyle();
        googleMap.setOnMarkerClickListener(this);
        googleMap.setOnMapClickListener(this);
        googleMap.setOnPolylineClickListener(this);
        googleMap.setOnCameraIdleListener(this);
        googleMap.setOnCameraMoveStartedListener(this);
        // A grant leads to updateMyLocation and fetchLastLocation unless a route is already drawn.
        requestLocationPermission();
        // The listener is told last, once style and callbacks are in place.
        if (mapListener != null) mapListener.onMapReady(googleMap);
    }


    @Override
    public boolean onMarkerClick(@NonNull Marker marker) {
        // Returning true consumes the click, so with no listener the map skips its default
        // behavior of centering the marker and opening its info window.
        return mapListener != null ? mapListener.onMarkerClick(marker) : true;
    }

    /**
     * No-op handlers; of these, only the map-click listener is registered in onMapReady.
     */
    @Override
    public void onInfoWindowClick(@NonNull Marker marker) {
    }

    @Override
    public void onMarkerDrag(@NonNull Marker marker) {
    }

    @Override
    public void onMarkerDragEnd(@NonNull Marker marker) {
    }

    @Override
    public void onMarkerDragStart(@NonNull Marker marker) {
    }

    @Override
    public void onMapClick(@NonNull LatLng latLng) {
    }

    @Override
    public void onPolylineClick(@NonNull Polyline polyline) {
        if (mapListener != null) mapListener.onPolylineClicked(polyline);
    }

    @Override
    public void onCameraIdle() {
        // Passes the map so the listener can read the settled camera position.
        if (mapListener != null) mapListener.onCameraSettled(googleMap);
    }

    @Override
    public void onCameraMoveStarted(int reason) {
        // Any other reason, such as an animation this class starts with animateCamera, sets the
        // flag back to false.
        userGesture = reason == REASON_GESTURE;
        // The listener is told only when the move was started by a user gesture.
        if (mapListener != null && userGesture) {
            mapListener.onCameraMovedByUser();
        }
        // Both gesture and non-gesture moves are reported to HomeActivity; requireActivity throws
        // if the fragment is detached.
        if (requireActivity() instanceof HomeActivity) {
            ((HomeActivity) requireActivity()).setMapMovedByUser(userGesture);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resume the mapFragment, but first, check if it's existing before continuing.
        if (mapFragment != null) {
            // The child fragment is resumed and recorded in MapLifecycleTracker only while it is
            // attached.
            if (mapFragment.isAdded()) {
                mapFragment.onResume();
                MapLifecycleTracker.resume();
                Logger3.logInfo("MapFragment", "mapFragment resumed.");
            } else{
                Logger3.logInfo("MapFragment", "onResume()");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause the mapFragment but first, check if it's existing before continuing.
        if (mapFragment != null && mapFragment.isAdded()) {
            // Mirrors onResume: the child is paused and the tracker told only while it is
            // attached.
            mapFragment.onPause();
            MapLifecycleTracker.pause();
            Logger3.logInfo("MapFragment", "mapFragment paused.");
        }
        Logger3.logInfo("MapFragment", "onPause()");
    }

    /**
     * Replaces any earlier listener; null turns all forwarding off.
     */
    public void setMapListener(MapListener listener) {
        this.mapListener = listener;
    }

    /**
     * Ignored before the map is ready; values are in pixels.
     */
    public void setMapPadding(int left, int top, int right, int bottom) {
        if (googleMap != null) {
            googleMap.setPadding(left, top, right, bottom);
        }
    }

    public void setMarkersEnabled(boolean enabled) {
        this.markersEnabled = enabled;
    }

    /**
     * The generated markers are added first and then a "You" marker at center, whose info window
     * is opened. With no map both additions give nothing, but pendingMarkers still holds the
     * generated options.
     */
    public void showMarkersAt(LatLng center, int count) {
        if (!markersEnabled) return;

        MapRandomMarkerGenerator generator = MapRandomMarkerGenerator.getInstance();
        pendingMarkers = generator.generateMarkers(activity, center, count);
        addPendingMarkers();
        MarkerModel model = createMyLocationData(center);
        Marker myLocationMarker = addMarkerFromModel(model);
        if (myLocationMarker != null) {
            myLocationMarker.showInfoWindow();
        }
    }


    /**
     * A SecurityException from missing permission is logged and otherwise ignored.
     */
    public void setMyLocationEnabled(boolean enabled) {
        try {
            if (googleMap != null) {
                googleMap.setMyLocationEnabled(enabled);
            }
        } catch (SecurityException e) {
            Logger3.logWarning("Exception: %s", e.getMessage());
        }
    }

    /**
     * Only fits the camera to the points, ignoring any earlier user gesture; nothing is drawn
     * here.
     */
    public void drawRoute(List<LatLng> points, int padding) {
        fitCameraToBounds(points, padding, false);
    }

    /**
     * With respectUserGesture true, the fit is skipped when the camera's last move came from a
     * gesture.
     */
    public void drawRouteWithOptions(List<LatLng> points, int padding, boolean respectUserGesture) {
        fitCameraToBounds(points, padding, respectUserGesture);
    }


    /**
     * Swaps a tagged marker for a new one with the opposite zoom state. The tag must be a
     * MarkerTag. A marker added with zoomed false gets a zoom-out icon and zoomed true on its
     * first tap, then a zoom-in icon and false on the next. Returns null when there is no tag or
     * no title.
     */
    public Marker updateMarkerInfo(Marker marker) {
        Marker updatedMarker = null;
        if (marker != null && marker.getTag() != null) {
            MarkerTag tag = (MarkerTag) marker.getTag();

            String existingLabel = tag.getKey();
            String existingTitle = marker.getTitle();
            String existingTag = tag.getExtra();
            boolean toggleState = tag.isZoomed();
            LatLng position = marker.getPosition();

            // A marker with an empty title is left in place and not replaced, but the zoom below
            // still runs.
            if (existingTitle != null && !existingTitle.isEmpty()) {
                // Removed before the replacement is added, so only one marker stays at the
                // position.
                marker.remove();

                MarkerOptions options = createPickUpMarkerOptions(existingTitle, toggleState, position);
                updatedMarker = googleMap.addMarker(options);

                updatedMarker.setTitle(existingTitle);
                // The title is set again because the options carry only the icon; label and extra
                // are carried over while the zoom flag flips.
                updatedMarker.setTag(new MarkerTag(existingLabel, !toggleState, existingTag));
            }

            // The camera zooms only when the marker was not yet zoomed. For example, at zoom 14
            // the target becomes 16, and lastZoom keeps 16.
            if (!toggleState) {
                lastZoom = googleMap.getCameraPosition().zoom + 2f;
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, lastZoom));
            }
        }
        return updatedMarker;
    }




    /**
     * Inflates the info layout, fills label, optional distance and zoom icon, and renders it to a
     * bitmap icon. zoomIn picks the zoom-in drawable when true and the zoom-out one when false.
     */
    private MarkerOptions createPickUpMarkerOptions(String title, Boolean zoomIn, LatLng position) {
        RelativeLayout markerLayout = (RelativeLayout) LayoutInflater
                .from(activity)
                .inflate(R.layout.layout_custom_marker_info_window, null, false);

        TextView locationLabel = markerLayout.findViewById(R.id.tvPickUpDrop);
        locationLabel.setText(title);

        TextView distance = markerLayout.findViewById(R.id.tv_distance);
        // The distance is measured from position to the locationMap entry whose key matches this
        // title; the line is hidden when there is none.
        LatLng oppositeLatLng = getLocationForLabel(title, locationMap);
        if (oppositeLatLng != null) {
            distance.setVisibility(View.VISIBLE);
            String distanceText = MapsHelper.getInstance().formatDistance(position, oppositeLatLng);
            distance.setText(distanceText);
        } else {
            distance.setVisibility(View.GONE);
        }

        ImageView zoomIcon = markerLayout.findViewById(R.id.zoomIcon);
        int zoomRes = zoomIn ? R.drawable.ic_zoom_in : R.drawable.ic_zoom_out;
        zoomIcon.setImageResource(zoomRes);

        markerLayout.setDrawingCacheEnabled(true);
        zoomIcon.setVisibility(View.VISIBLE);

        MarkerOptions options = new MarkerOptions().position(position);
        Bitmap bitmap = renderViewToBitmap(getContext(), markerLayout);
        // Anchor (0, 0.2) puts the coordinate at the bitmap's left edge, 20% down from the top, so
        // the label extends to the right of the point.
        options.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .anchor(0.0f, 0.2f);

        return options;
    }


    /**
     * The label is compared without case but the keys are looked up exactly, so "pick up" reads
     * the "Pick Up" entry. The value is cast to LatLng, and label must not be null.
     */
    private LatLng getLocationForLabel(String label, Map<String, Object> map) {
        if (map == null) return null;

        if (label.equalsIgnoreCase("Pick Up") && map.containsKey("Pick Up")) {
            return (LatLng) map.get("Pick Up");
        }

        if (label.equalsIgnoreCase("Drop Off") && map.containsKey("Drop Off")) {
            return (LatLng) map.get("Drop Off");
        }

        return null;
    }


    /**
     * The activity must be a BaseAppCompatActivity. A grant starts the activity's location updates
     * when it is a HomeActivity, and while no route is drawn it also enables the my-location layer
     * and centers on the last fix.
     */
    private void requestLocationPermission() {
        ((BaseAppCompatActivity) activity).requestLocationPermission(new BaseAppCompatActivity.PermissionCallback() {
            @Override
            public void onGranted() {
                locationPermissionGranted = true;
                if (activity instanceof HomeActivity){
                    ((HomeActivity) activity).startLocationRequest();
                }
                if(!routeDrawn) {
                    updateMyLocation();
                    fetchLastLocation();
                }
            }

            @Override
            public void onDenied() {
                // A denial leaves the my-location layer as it is, and nothing here asks again.
                locationPermissionGranted = false;
            }
        });
    }


    /**
     * Does nothing until permission is recorded. routeDrawn is checked when the task completes, so
     * a route drawn in the meantime keeps the camera where it is. Success with a fix moves the
     * camera to zoom 18 without animation.
     */
    public void fetchLastLocation() {
        try {
            if(locationPermissionGranted) {
                locationClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
                    @Override
                    public void onComplete(@NonNull Task task) {
                        // This also stores the result in lastLocation, even when a successful task
                        // gives null.
                        Location location = getLocationFromTask(task);
                        if (!routeDrawn) {
                            if (task.isSuccessful()) {
                                if (location != null) {
                                    lastLocation = location;
                                    // The fix is sent on before the camera moves, and only when it
                                    // is non-null.
                                    UserInformationHelper.getInstance().sendLocationUpdate(location);

                                    try {
                                        LatLng currentLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                                        // Exceptions from moving the camera, such as with no map,
                                        // are logged so the listener below is still told.
                                        googleMap.moveCamera(
                                                CameraUpdateFactory.newLatLngZoom(currentLatLng, 18)
                                        );
                                    } catch (Exception e) {
                                        Logger3.logError("MapFragment", e);
                                    }
                                }
                            } else {
                                try {
                                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(lastLatLng, 18));
                                } catch (Exception e) {
                                    Logger3.logError("MapFragment", e);
                                }
                                // On failure the my-location button is also hidden.
                                googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                            }
                        }

                        // The listener gets every non-null fix, even when a drawn route kept the
                        // camera still.
                        if (location != null && mapListener != null) {
                            mapListener.onLocationUpdated(location);
                        }
                    }
                });
            }
        } catch (SecurityException e) {
            Logger3.logWarning("Exception: %s", e.getMessage());
        }
    }

    /**
     * A successful getLastLocation task can still give a null result when no fix is cached; a
     * failed task gives null and leaves lastLocation as it was.
     */
    public Location getLocationFromTask(@NonNull Task task){
        Location location = null;
        if(task.isSuccessful()) {
            location = (Location) task.getResult();
            this.lastLocation = location;
        }else {
            location = null;
        }
        return  location;
    }

    /**
     * Returns silently before the map is ready. The button stays hidden in both branches; without
     * permission the layer is turned off, lastLocation is cleared, and permission is checked
     * again.
     */
    private void updateMyLocation() {
        if (googleMap == null) {
            return;
        }
        try {
            if (locationPermissionGranted) {
                googleMap.setMyLocationEnabled(true);
                googleMap.getUiSettings().setMyLocationButtonEnabled(false);
            } else {
                googleMap.setMyLocationEnabled(false);
                googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                lastLocation = null;
                checkLocationPermission();
            }
        } catch (SecurityException e) {
            Logger3.logWarning("Exception: %s", e.getMessage());
        }
    }


    /**
     * Adds the pending options in list order and does nothing without a map.
     */
    private void addPendingMarkers() {
        if (googleMap != null) {
            for (MarkerOptions options : pendingMarkers) {
                Marker marker = googleMap.addMarker(options);
                markers.add(marker);
            }
        }
    }

    /**
     * Builds a 16 by 16 scaled icon titled "You", used by showMarkersAt for the center marker.
     */
    public MarkerModel createMyLocationData(LatLng center){
        MarkerModel model = new MarkerModel.Builder(center)
                .iconRes(R.mipmap.ic_my_location_opacity)
                .title("You")
                .rotation(0)
                .width(16)
                .height(16)
                .scaled(true)
                .distanceColor(R.color.map_marker_distance)
                .build();
        return model;
    }

    /**
     * A null map or null marker is ignored.
     */
    public void removeMarker(Marker marker) {
        if (googleMap == null || marker == null) {
            return;
        }
        marker.remove();
    }

    /**
     * A null map or null polyline is ignored.
     */
    public void removePolyline(Polyline polyline) {
        if (googleMap == null || polyline == null) {
            return;
        }
        polyline.remove();
    }


    /**
     * Screen pixels are passed to measure as raw ints, which MeasureSpec reads as UNSPECIFIED
     * mode, so a 1080 by 2340 screen lets the view take its wrap-content size. context must be an
     * Activity for the cast; without one the metrics stay 0.
     */
    private Bitmap renderViewToBitmap(Context context, View view) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        if(context != null){
            Activity activity = (Activity) context;
            if(activity.getWindowManager() != null && activity.getWindowManager().getDefaultDisplay() != null){
                //Get the height and width of the device's screen
                WindowManager wm = activity.getWindowManager();
                if(wm != null){
                    Display display = wm.getDefaultDisplay();
                    if(display != null){
                        display.getMetrics(displaymetrics);
                    }

                }
            }
        }


        // The view is laid out over the full screen, but the bitmap takes the measured size, so
        // drawing is clipped to that area from the top-left corner.
        int width = displaymetrics.widthPixels;
        int height = displaymetrics.heightPixels;

        view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        view.measure(width, height);

        view.layout(0, 0, width, height);

        view.buildDrawingCache();

        Bitmap bitmap = Bitmap.createBitmap(
                view.getMeasuredWidth(),
                view.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Stores locationMap for distance lookups here and in later updateMarkerInfo calls. The marker
     * starts with a zoom-in icon and zoomed false, and is then positioned by MarkerRouteHelper
     * from its screen point.
     */
    public Marker addTaggedMarker(LatLng position, Map<String, Object> locationMap, String label, String title, String extra) {
        Marker marker = null;
        if (googleMap == null)
            return null;
        this.locationMap = locationMap;
        MarkerOptions options = createPickUpMarkerOptions(title, true, position);
        marker = googleMap.addMarker(options);
        marker.setTitle(title);

        MarkerTag tag = new MarkerTag(label, false, extra);
        marker.setTag(tag);
        MarkerRouteHelper.getInstance().positionMarker(marker, googleMap.getProjection().toScreenLocation(position));
        return marker;
    }

    public void animateToPosition(LatLng latLng, float zoom){
        if (googleMap != null) {
            // Bearing 0 turns the map back to north, and the builder leaves tilt at 0.
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(latLng).bearing(0).zoom(zoom).build();
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    /**
     * A null marker is ignored once the helper exists.
     */
    public void animateMarkerTo(Marker marker, LatLng latLng) {
        if(markerHelper == null)
            markerHelper = new AnimationOptions.Builder();
        if(marker != null)
            MarkerAnimator.animate(marker, latLng, markerHelper);
    }

    /**
     * Rotates linearly from the current rotation to rotation over 1000 ms, about one frame every
     * 16 ms. For example, from 0 to 90 at 500 ms t is 0.5 and rot is 45. isAnimating is set inside
     * the first run, so two calls in the same message-loop turn both start.
     */
    public void animateMarkerRotation(final Marker marker, final float rotation) {
        if (isAnimating) {
            return;
        }

        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        final float startRotation = marker.getRotation();
        final float duration = 1000;
        final Interpolator interpolator = new LinearInterpolator();

        handler.post(new Runnable() {
            @Override
            public void run() {
                isAnimating = true;
                // The anchor is set to the center on each frame, so the icon turns around its
                // middle.
                marker.setAnchor(0.5f, 0.5f);

                long elapsed = SystemClock.uptimeMillis() - start;
                float t = interpolator.getInterpolation((float) elapsed / duration);

                float rot = t * rotation + (1 - t) * startRotation;
                // When rot is below -180 its half is used instead; for example -200 becomes -100.
                marker.setRotation(-rot > 180 ? rot / 2 : rot);

                if (t < 1.0) {
                    handler.postDelayed(this, 16);
                }
                else {
                    isAnimating = false;
                }
            }
        });
    }

    /**
     * Copies the drawable at its own size; it must be a BitmapDrawable. The bitmap is built even
     * when there is no map, and then null is returned.
     */
    public Marker addDrawableMarker(int drawableId, LatLng latLng) {
        BitmapDrawable bitmapDrawable = (BitmapDrawable) activity.getResources().getDrawable(drawableId);
        Bitmap b = bitmapDrawable.getBitmap();

        Bitmap resizedBitmap = Bitmap.createScaledBitmap(b, b.getWidth(), b.getHeight(), false);
        Marker marker = null;
        if(googleMap != null)
            marker = googleMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(resizedBitmap)));
        return marker;
    }

    /**
     * Resets MapStateHelper, turns the my-location layer on, then clears all markers, polylines
     * and overlays; Marker and Polyline objects handed out earlier no longer show.
     */
    public void clearMap() {
        if (googleMap != null) {
            MapStateHelper mapStateHelper = MapStateHelper.getInstance();
            if (mapStateHelper != null)
                mapStateHelper.reset();
            setMyLocationEnabled(true);
            googleMap.clear();
        }
    }

    /**
     * Same as clearMap but leaves the my-location setting as it is.
     */
    public void clearMapOnly() {
        if (googleMap != null) {
            MapStateHelper mapStateHelper = MapStateHelper.getInstance();
            if (mapStateHelper != null)
                mapStateHelper.reset();
            googleMap.clear();
        }
    }

    public void redrawRoute() {
        if (routePoints != null) {
            // Fits with fixed padding 130 and ignores any earlier gesture, then clears the flag so
            // later respecting fits run again.
            drawRouteWithOptions(routePoints, 130, false);
        }
        userGesture = false; // allow auto-fitting again
    }

    /**
     * routePoints is replaced before the checks, so even a null or empty list replaces it.
     * animateCamera throws IllegalStateException before the map is laid out; the fit then waits
     * for onMapLoaded and moves without animation. Each such wait replaces the earlier callback,
     * so only the latest pending fit is applied.
     */
    private void fitCameraToBounds(List<LatLng> latLngList, int padding, boolean respectUserGesture) {
            this.routePoints = latLngList;
        try {
            if (googleMap == null || latLngList == null || latLngList.isEmpty()) {
                return;
            }
            if (respectUserGesture && userGesture) {
                // honor user's manual camera change
                return;
            }
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng point : latLngList) {
                builder.include(point);
            }
            // Padding is in pixels around the box that holds every point.
            final CameraUpdate update = CameraUpdateFactory.newLatLngBounds(builder.build(), padding);

            // Guard against crashes if map not laid out yet
            try {
                googleMap.animateCamera(update);
            } catch (IllegalStateException e) {
                googleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                    @Override
                    public void onMapLoaded() {
                        try {
                            getMap().moveCamera(update);
                        } catch (Exception e2) {
                            Logger3.logError("MapFragment", e2);
                        }
                    }
                });
            }
        } catch (Exception e) {
            Logger3.logException("MapFragment", e);
        }
    }


    /**
     * A granted check only sets the flag; otherwise the request flow runs again, and its grant
     * path sets the flag and may center the camera.
     */
    private void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationPermissionGranted = true;
        }else {
            requestLocationPermission();
        }
    }

    /**
     * Read by the crash-receiver poll and the map-loaded callback.
     */
    private GoogleMap getMap(){
        return googleMap;
    }

    public Polyline drawPolyline(List<LatLng> points, int width, int color, int padding ){
        // Set before the polyline is added, so later location fixes leave the route's camera
        // framing alone.
        routeDrawn = true;
        return addRoutePolyline(points, width, color, padding, true);
    }

    /**
     * Passes the endpoints, width and color to createAnimatedPolyline.
     */
    public Polyline createPatternPolyline(LatLng start, LatLng end, int width, int color, int camera) {
        return createAnimatedPolyline(start, end, width, color);
    }

    /**
     * Builds one dotted polyline from start to end in zoom*2 steps, each covering 1/(zoom*2) of
     * the difference. At zoom 15 there are 30 steps, each 1/30 of the way. Returns null without a
     * map.
     */
    public Polyline createAnimatedPolyline(LatLng start, LatLng end, int width, int color) {

        LatLng animatedLatLng = start;
        double latMilli = end.latitude - start.latitude;
        double lngMilli = end.longitude - start.longitude;
        Polyline polyline = null;

        if (googleMap != null) {
            double zoom = googleMap.getCameraPosition().zoom;
            double latEnd = latMilli /(zoom * 2);
            double lngEnd = lngMilli / (zoom * 2 );

            PolylineOptions polylineOptions = new PolylineOptions();
            for (int i = 0; i < zoom * 2; i++) {
                LatLng segmentStart = animatedLatLng;
                if(i > 0) {
                    // After the first step each start point sits a quarter step past the previous
                    // end; all points share one PolylineOptions, so the line stays continuous.
                    segmentStart = new LatLng(animatedLatLng.latitude + (latEnd * .25), animatedLatLng.longitude + (lngEnd * .25));
                }
                polylineOptions.add(segmentStart)
                        .add(new LatLng(animatedLatLng.latitude + latEnd, animatedLatLng.longitude + lngEnd))
                        .color(color).width(width);

                animatedLatLng =  new LatLng(animatedLatLng.latitude + latEnd, animatedLatLng.longitude + lngEnd);
            }

            // A gap followed by a dot draws the line as dots.
            List<PatternItem> pattern = Arrays.asList(gapPattern, dotPattern);
            polyline = googleMap.addPolyline(polylineOptions);
            polyline.setPattern(pattern);
        }
        return polyline;
    }

    /**
     * Null points or no map give null. The line is clickable so onPolylineClick reaches the
     * listener. When cameraChange is true the camera fits the points and ignores gestures; an
     * empty list draws nothing and moves nothing.
     */
    private Polyline addRoutePolyline(List<LatLng> points, int width, int color, int padding, boolean cameraChange){

        if(googleMap == null || points == null)
            return null;

        Polyline polyline = null;
        PolylineOptions polylineOptions = new PolylineOptions();
        // The color argument is a color resource, resolved before use.
        polylineOptions.color(NetworkUtils.getColor(color));
        polylineOptions.width(width);
        polylineOptions.addAll(points);

        polyline = googleMap.addPolyline(polylineOptions);
        polyline.setClickable(true);
        if(cameraChange){
            drawRouteWithOptions(points, padding, false);
        }
        return polyline;
    }

    /**
     * rotationEnabled decides whether the icon is scaled to width by height; otherwise it keeps
     * the drawable's own size. Any nonzero rotation is applied either way. Returns null without an
     * activity, map or position.
     */
    public Marker addScaledMarker(LatLng position, int iconRes, double rotation, int width, int height, boolean rotationEnabled) {

        if (activity == null || activity.getResources() == null) {
            return null;
        }

        BitmapDrawable drawable = (BitmapDrawable) activity.getResources().getDrawable(iconRes);
        Bitmap originalBitmap = drawable.getBitmap();
        Bitmap scaledBitmap;

        if (rotationEnabled) {
            scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, width, height, false);
        } else {
            scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, originalBitmap.getWidth(), originalBitmap.getHeight(), false);
        }


        Marker marker = null;

        if (googleMap != null && position != null) {
            marker = googleMap.addMarker(
                    new MarkerOptions()
                            .position(position)
                            .icon(BitmapDescriptorFactory.fromBitmap(scaledBitmap))
            );

            if (rotation != 0) {
                marker.setRotation((float) rotation);
            }
        }

        return marker;
    }

    /**
     * Same as addScaledMarker but takes a ready bitmap; a null bitmap gives null.
     */
    public Marker addBitmapMarker(LatLng position, Bitmap originalBitmap, double rotation,
                                  int width, int height, boolean rotationEnabled) {

        if (activity == null || activity.getResources() == null || originalBitmap == null) {
            return null;
        }

        // Scale to the requested size only when enabled
        Bitmap scaledBitmap;
        if (rotationEnabled) {
            scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, width, height, false);
        } else {
            scaledBitmap = Bitmap.createScaledBitmap(
                    originalBitmap, originalBitmap.getWidth(), originalBitmap.getHeight(), false
            );
        }

        Marker marker = null;
        if (googleMap != null && position != null) {
            marker = googleMap.addMarker(
                    new MarkerOptions()
                            .position(position)
                            .icon(BitmapDescriptorFactory.fromBitmap(scaledBitmap))
            );

            if (rotation != 0) {
                marker.setRotation((float) rotation);
            }
        }

        return marker;
    }

    /**
     * Scales the icon only when the model asks. Setting the adapter is map-wide, so the last
     * model's distance color applies to every info window. The title is set so showInfoWindow has
     * text to show.
     */
    public Marker addMarkerFromModel(MarkerModel model) {

        if (activity == null || activity.getResources() == null) {
            return null;
        }

        BitmapDrawable drawable = (BitmapDrawable) activity.getResources().getDrawable(model.getIconRes());
        Bitmap originalBitmap = drawable.getBitmap();
        Bitmap scaledBitmap;

        if (model.isScaled()) {
            scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, model.getWidth(), model.getHeight(), false);
        } else {
            scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, originalBitmap.getWidth(), originalBitmap.getHeight(), false);
        }
        CustomMarkerInfoWindowAdapter adapter = new CustomMarkerInfoWindowAdapter();
        adapter.setMarkerDistanceColor(model.getDistanceColor());

        Marker marker = null;
        if (googleMap != null && model.getPosition() != null) {
            googleMap.setInfoWindowAdapter(adapter);
            marker = googleMap.addMarker(
                    new MarkerOptions()
                            .position(model.getPosition())
                            .title(model.getTitle())
                            .icon(BitmapDescriptorFactory.fromBitmap(scaledBitmap))
            );
            if (model.getRotation() != 0) {
                marker.setRotation((float) model.getRotation());
            }
        }

        return marker;
    }
}
