/*
 * Shows a map of the user's route to their neighbour inside a child RouteMapFragment.
 * onViewCreated gets the child fragment manager, finds the container, adds the map fragment and
 * attaches its listener, in that order, since each step needs the one before. The controller
 * methods then draw on mapFragment. Map padding switches between a 280dp bottom inset when the map
 * is ready and a 60dp top inset on each location update.
 */
package unnamed;

import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.soldario.R;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

public class NeighbourMapFragment extends BaseFragment3 implements NeighbourMapController {

  private Marker neighbourMarker;
  private RouteMapFragment mapFragment;
  private FragmentManager fragmentManager;
  private FrameLayout mapContainer;
  int selectedIndex = 0;

  /**
   * Static hook that the anonymous map listener calls on location updates to reapply the padding.
   */
  static void refreshMapPadding(NeighbourMapFragment fragment) {
    fragment.updateMapPadding();
  }

  /**
   * Needs fragmentManager from initChildFragmentManager. When the activity is finishing, the
   * fragment object is still created but never added. commitNowAllowingStateLoss adds it
   * synchronously, even after state has been saved.
   */
  private void addMapFragment() {
    if (activity == null) {
      return;
    }
    mapFragment = new RouteMapFragment();
    Bundle bundle = new Bundle();
    mapFragment.setArguments(bundle);

    if (!this.activity.isFinishing()) {
      Logger3.log(
          "SMeetMapFragment", "adding SMeetMapFragment to view");
      fragmentManager
          .beginTransaction()
          .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
          .add(R.id.neighbour_map_container, mapFragment)
          .disallowAddToBackStack()
          .commitNowAllowingStateLoss();
    }
  }

  private void initChildFragmentManager() {
    if (this.activity == null || this.activity.isFinishing()) {
      return;
    }
    fragmentManager = this.getChildFragmentManager();
  }

  private void setupMap() {
    showMapContainer();
    addMapFragment();
    attachMapListeners();
  }

  /**
   * Looks the container up in the activity's views, not in this fragment's own view.
   */
  private void findMapContainer() {
    mapContainer = activity.findViewById(R.id.neighbour_map_container);
  }

  /**
   * Sets all four insets, so this replaces the 280dp bottom inset from applyBottomPadding with
   * zero.
   */
  private void applyTopPadding() {
    if (mapFragment != null) {
      int top = StaticUtils.convertDpToPx(activity, 60);
      int left = 0;
      int right = 0;
      int bottom = 0;
      mapFragment.setMapPadding(left, top, right, bottom);
    }
  }

  private void attachMapListeners() {
    if (mapFragment != null) {
      // Zoom gestures are turned off once the map is ready; the callbacks other than location,
      // ready and marker clicks do nothing.
      mapFragment.setMapListener(
          new RouteMapFragment.MapListener() {
            @Override
            public void onMapLoaded() {}

            @Override
            public void onMapUpdated(GoogleMap googleMap) {}

            @Override
            public void onPolylineClick(Polyline polyline) {}

            @Override
            public void onLocationUpdated(Location newLocation) {
              refreshMapPadding(NeighbourMapFragment.this);
            }

            @Override
            public void onMapReady(GoogleMap googleMap) {
              applyBottomPadding();

              if (googleMap != null) {
                googleMap.getUiSettings().setZoomGesturesEnabled(false);
              }
            }

            @Override
            public boolean onMarkerClick(Marker marker) {
              // Only tagged markers are reported, and their tag must be a MarkerTag. Returning
              // true consumes every click, so the map does not run its default marker handling.
              if (marker.getTag() != null) {
                MarkerTag tag = (MarkerTag) marker.getTag();
                MarkerClickTracker.getInstance().onMarkerClicked(marker.getTitle(), tag);
              }
              return true;
            }
          });
    }
  }

  private void showMapContainer() {
    if (this.mapContainer != null) {
      this.mapContainer.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Draws a two-point route from the neighbour's stored location to the given location and puts a
   * marker with its info window at the neighbour end. Nothing is drawn for a null location, no
   * current user, incomplete onboarding, or a zero latitude or longitude.
   */
  private void showNeighbourRoute(Location location) {
    if (location != null) {
      List<LatLng> latLngList = new ArrayList<>();
      LatLng myLatLng = new LatLng(location.getLatitude(), location.getLongitude());
      UserProfile currentUser = UserInformationHelper.getInstance().getCurrentUser();
      if (currentUser != null && currentUser.isSNeighbourOnboardingComplete()) {
        double latitude = currentUser.getSNeighbourLatitudeAlias();
        double longitude = currentUser.getSNeighbourLongitudeAlias();
        if (latitude != 0.0 && longitude != 0.0) {
          LatLng neighbourLatLng = new LatLng(latitude, longitude);
          latLngList.add(neighbourLatLng);
          latLngList.add(myLatLng);
          mapFragment.drawRoute(latLngList, 200);
          MarkerModel neighbourMarkerData = mapFragment.createMyLocationData(neighbourLatLng);
          Marker neighbourMarker = mapFragment.addMarkerFromModel(neighbourMarkerData);
          neighbourMarker.showInfoWindow();
        }
      }
    }
  }

  private void updateMapPadding() {
    applyTopPadding();
  }

  @Override
  public void pauseMap() {
    mapFragment.clearMapOnly();
  }

  @Override
  public void clearNeighbourMarker() {
    mapFragment.removeMarker(this.neighbourMarker);
  }

  @Override
  public void applyBottomPadding() {
    int bottom = StaticUtils.convertDpToPx(activity, 280);
    int top = 0;
    int left = 0;
    int right = 0;

    if (mapFragment != null) {
      mapFragment.setMapPadding(left, top, right, bottom);
    }
  }

  /**
   * The created marker is kept in the field, which clearNeighbourMarker later removes.
   */
  @Override
  public void addNeighbourMarker(
      LatLng latLng, Bitmap bitmap, double centerX, int width, int height, boolean isRepositionAllowed) {
    this.neighbourMarker = mapFragment.addBitmapMarker(latLng, bitmap, centerX, width, height, isRepositionAllowed);
  }

  @Override
  public void onLocationUpdate(Location location) {
    showNeighbourRoute(location);
  }

  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // activity is set here and read by the setup steps, which run afterwards in onViewCreated.
    this.activity = getActivity();
    return inflater.inflate(R.layout.fragment_neighbour_map, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initChildFragmentManager();
    findMapContainer();
    setupMap();
  }
}
