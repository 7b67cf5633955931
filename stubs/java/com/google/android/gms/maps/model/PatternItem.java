// Stand-in for Google Play services Maps (play-services-maps, not served by Maven Central):
// one stroke of a polyline's pattern.
package com.google.android.gms.maps.model;

/** A piece of a stroke pattern: its kind and length in pixels. */
public class PatternItem {
    public final int type;
    public final float length;

    PatternItem(int type, float length) {
        this.type = type;
        this.length = length;
    }
}
