package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.soldario.R;

import com.google.android.gms.maps.model.LatLng;

public class RideMapViewModel extends androidx.lifecycle.ViewModel {
    /**
     * The fields are never reassigned, so the null checks below always pass.
     */
    private MutableLiveData<Boolean> visibilityState = new MutableLiveData<>();
    private MutableLiveData<Boolean> closeEvent = new MutableLiveData<>();
    private MutableLiveData<MapPadding> mapPadding = new MutableLiveData<>();
    private MutableLiveData<ContactCard> contactCard = new MutableLiveData<>();
    private MutableLiveData<MapMarkerInfo> markerData = new MutableLiveData<>();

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

    public void triggerCloseEvent() {
        // closeEvent holds true after the first call, so observers that attach later also receive
        // it.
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
        // A zero zoomLevel, like a null location, drops the update entirely and leaves the
        // previous marker value.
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
            // The encoded path is decoded into points here, so observers get a ready path.
            contactCardData.setPath(PolylineDecoder.decodePolyline(encodedPath));
            contactCardData.setWidth(StaticUtils.dpToPxSystem(5));
            // This passes a color resource id, not a resolved color value.
            contactCardData.setColor(R.color.contact_blue_new_color);
            // An alpha of 130 out of 255 renders the path roughly half transparent.
            contactCardData.setAlpha(130);

            contactCard.setValue(contactCardData);
        }
    }

    public LiveData<Boolean> getCloseEvent() {
        return closeEvent;
    }

    /**
     * A null state is passed through to observers unchanged.
     */
    public void setVisibility(Boolean state) {
        if (visibilityState != null) visibilityState.setValue(state);
    }
}
