package unnamed;

import android.location.Location;

/**
 * Callbacks the home card receives as ride, session, search and tracking state changes.
 */
public interface HomeCardListener {
    void resetRoute();

    void onRideStarted();

    void setMuted(boolean z);
    void setVisible(boolean z);

    void onRideEnded();

    void onMapReady();

    void showMessage(String str);

    void showDialog(String errorText, String title, boolean clear);

    /**
     * Reports a ride search outcome; when isError is set, errorText carries the message.
     */
    void onSearchResult(String errorText, boolean isError, boolean careless, RideSearchResponse response);

    void setLoading(boolean isLoading);

    void setShowWaypoints(boolean showWaypoint, boolean showRouteLine);

    void onLocationChanged(Location location);

    void onSessionStarted();

    void setTrackingEnabled(boolean trackerMode, boolean autoDrop);

    void onSessionEnded();

    void refresh();

    void setActive(boolean b);

    void onDataReceived(Object searchData, boolean loading, boolean reset, RideCategory category, Location location);

    void showError(String errorTxt, String title, boolean clear);

    void setSharingEnabled(boolean sharingEnabled);

    boolean isConnected();

}
