// Stand-in for Google Play services Maps (play-services-maps, not served by Maven Central):
// the map's user-interface switches.
package com.google.android.gms.maps;

/** Which of the map's own controls and gestures are on. */
public final class UiSettings {
    private boolean myLocationButtonEnabled = true;
    private boolean zoomGesturesEnabled = true;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }
}
