// Stand-in for Google Play services Maps (play-services-maps, not served by Maven Central):
// a dash in a polyline's pattern.
package com.google.android.gms.maps.model;

/** A dash stroke pattern item. */
public final class Dash extends PatternItem {
    public Dash(float length) {
        super(0, length);
    }
}
