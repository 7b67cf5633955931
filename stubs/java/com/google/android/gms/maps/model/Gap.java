// Stand-in for Google Play services Maps (play-services-maps, not served by Maven Central):
// a gap in a polyline's pattern.
package com.google.android.gms.maps.model;

/** A gap stroke pattern item. */
public final class Gap extends PatternItem {
    public Gap(float length) {
        super(2, length);
    }
}
