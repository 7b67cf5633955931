/*
 * Holds map screen state as LiveData for an observing view: visibility, a close signal, padding, a
 * zoomed marker, a decoded route line styled as a contact card, interactivity, route bounds, route
 * markers and a raw route. Setters build a new value object and publish it with setValue, so they
 * must run on the main thread. addMarker replaces the marker list with a copy holding one more
 * entry, and clear resets the markers to an empty list and the route to null.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.soldario.R;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class RideMapViewModel extends androidx.lifecycle.ViewModel {
    private MutableLiveData<Boolean> visibilityState = new MutableLiveData<>();
    private MutableLiveData<Boolean> closeEvent = new MutableLiveData<>();
    private MutableLiveData<MapPadding> mapPadding = new MutableLiveData<>();
    private MutableLiveData<ContactCard> contactCard = new MutableLiveData<>();
    private MutableLiveData<MapMarkerInfo> markerData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> interactive = new MutableLiveData<>(true);
    private final MutableLiveData<LatLngBounds> routeBounds = new MutableLiveData<>();
    /**
     * Starts as an empty list so addMarker can always copy the current value; clear keeps it
     * non-null.
     */
    private final MutableLiveData<List<RouteMarker>> routeMarkers = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<List<LatLng>> route = new MutableLiveData<>();

    /** A marker of a route: where, its drawable and its label. */
    public static class RouteMarker {
        public final LatLng position;
        public final int icon;
        public final String label;

        RouteMarker(LatLng position, int icon, String label) {
            this.position = position;
            this.icon = icon;
            this.label = label;
        }
    }

    public LiveData<Boolean> getInteractive() {
        return interactive;
    }

    public LiveData<LatLngBounds> getRouteBounds() {
        return routeBounds;
    }

    public LiveData<List<RouteMarker>> getRouteMarkers() {
        return routeMarkers;
    }

    public LiveData<List<LatLng>> getRoute() {
        return route;
    }

    /** Removes the route markers and the route. */
    public void clear() {
        // clear leaves bounds, padding, the zoomed marker and the contact card unchanged.
        routeMarkers.setValue(new ArrayList<>());
        route.setValue(null);
    }

    public void setInteractive(boolean isInteractive) {
        interactive.setValue(isInteractive);
    }

    /** Fits the map to the two points, keeping the paddings (px) free above and below. */
    public void setBounds(LatLng start, int topPadding, LatLng end, int bottomPadding) {
        if (start == null || end == null) {
            return;
        }
        // Padding is published before the bounds, so the padding LiveData already holds these
        // insets when the bounds change.
        setMapPadding(0, topPadding, 0, bottomPadding);
        routeBounds.setValue(new LatLngBounds.Builder().include(start).include(end).build());
    }

    public void addMarker(LatLng position, int icon, String label) {
        if (position == null) {
            return;
        }
        // Copying produces a new list, so lists already handed to observers are never changed
        // afterwards.
        List<RouteMarker> markers = new ArrayList<>(routeMarkers.getValue());
        markers.add(new RouteMarker(position, icon, label));
        routeMarkers.setValue(markers);
    }

    public void setRoute(List<LatLng> path) {
        route.setValue(path);
    }

    public LiveData<Boolean> getVisibilityState() {
        return visibilityState;
    }

    public LiveData<MapPadding> getMapPadding() {
        return mapPadding;
    }

    public LiveData<MapMarkerInfo> getMarkerData() {
        return markerData;
    }

    public LiveData<ContactCard> getContactCard() {
        return contactCard;
    }

    /**
     * LiveData keeps its last value, so an observer that starts observing later also receives
     * true.
     */
    public void triggerCloseEvent() {
        if (closeEvent != null) closeEvent.setValue(true);
    }

    public void setMapPadding(int left, int top, int right, int bottom) {
        if (mapPadding != null) {
            MapPadding mapPadding1 = new MapPadding();
            mapPadding1.setLeft(left);
            mapPadding1.setTop(top);
            mapPadding1.setRight(right);
            mapPadding1.setBottom(bottom);

            mapPadding.setValue(mapPadding1);
        }
    }

    public void setMarker(LatLng location, int zoomLevel, double radius) {
        // A zoom level of 0 counts as unset: setMarker(location, 0, 50.0) publishes nothing.
        if (markerData != null && location != null && zoomLevel != 0) {
            MapMarkerInfo mapMarkerInfo = new MapMarkerInfo();
            mapMarkerInfo.setLocation(location);
            mapMarkerInfo.setZoomLevel(zoomLevel);
            mapMarkerInfo.setRadius(radius);

            markerData.setValue(mapMarkerInfo);
        }
    }

    public void setContactCard(String encodedPath) {
        if (contactCard != null && encodedPath != null) {
            ContactCard contactCardData = new ContactCard();
            // The encoded path is decoded into points by PolylineDecoder; the width is 5 dp
            // converted to pixels.
            contactCardData.setPath(PolylineDecoder.decodePolyline(encodedPath));
            contactCardData.setWidth(StaticUtils.dpToPxSystem(5));
            // This stores the color resource id, not a resolved ARGB color.
            contactCardData.setColor(R.color.contact_blue_new_color);
            // Alpha 130 out of 255, roughly half opacity.
            contactCardData.setAlpha(130);

            contactCard.setValue(contactCardData);
        }
    }

    public LiveData<Boolean> getCloseEvent() {
        return closeEvent;
    }

    public void setVisibility(Boolean state) {
        // Unlike setMarker and setContactCard, a null state is published as a value rather than
        // ignored.
        if (visibilityState != null) visibilityState.setValue(state);
    }
}
