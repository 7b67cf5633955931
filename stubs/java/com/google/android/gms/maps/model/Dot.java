// Stand-in for Google Play services Maps (play-services-maps, not served by Maven Central):
// a dot in a polyline's pattern.
package com.google.android.gms.maps.model;

/** A dot stroke pattern item. */
public final class Dot extends PatternItem {
    public Dot() {
        super(1, 0f);
    }
}
