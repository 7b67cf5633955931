// Stand-in for Google Play services Maps (play-services-maps, not served by Maven Central):
// the image of a marker.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** Holds the bitmap a marker is drawn with. */
public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
