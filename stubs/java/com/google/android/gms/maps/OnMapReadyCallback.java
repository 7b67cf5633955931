// Stand-in for Google Play services Maps (play-services-maps, not served by Maven Central):
// told when a map is ready for use.
package com.google.android.gms.maps;

/** Receives the map once it is ready. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
