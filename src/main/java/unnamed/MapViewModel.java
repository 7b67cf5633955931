package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State of the home map shared by the screens over it (activity scope): whether to clear the map
 * or show the user's location, the map padding, the route line and the marker to draw.
 */
public class MapViewModel extends ViewModel {

    private final MutableLiveData<Boolean> clearMapData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> myLocationData = new MutableLiveData<>();
    private final MutableLiveData<MapPadding> paddingData = new MutableLiveData<>();
    private final MutableLiveData<PolylineModel> polylineData = new MutableLiveData<>();
    private final MutableLiveData<MapMarkerInfo> markerData = new MutableLiveData<>();

    public LiveData<Boolean> getClearMapData() {
        return clearMapData;
    }

    public LiveData<Boolean> getMyLocationData() {
        return myLocationData;
    }

    public LiveData<MapPadding> getPaddingData() {
        return paddingData;
    }

    public LiveData<PolylineModel> getPolylineData() {
        return polylineData;
    }

    public LiveData<MapMarkerInfo> getMarkerData() {
        return markerData;
    }
}
