/*
 * Formats the straight-line distance between two points and opens map directions, through one
 * shared instance created on first use.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;

public class MapsHelper {
    private static MapsHelper mapsHelper;

    public static MapsHelper getInstance() {
        // Created on the first call and returned for every later one.
        if (mapsHelper == null) {
            mapsHelper = new MapsHelper();
        }
        return mapsHelper;
    }

    public String formatDistance(LatLng from, LatLng to) {
        float[] results = new float[1];
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results);
        float metres = results[0];
        // Above 1000 metres it shows kilometres to one decimal, so 1500 gives "1.5 km"; exactly
        // 1000 gives "1000 m", with metres truncated rather than rounded.
        if (metres > 1000) {
            return String.format("%.1f km", metres / 1000);
        } else {
            return String.format("%d m", Double.valueOf(metres).intValue());
        }
    }

    public void openDirections(Context context, double pickupLat, double pickupLng) {
        // Sets only a destination, with each coordinate written in Java's default double text.
        String url = "http://maps.google.com/maps?daddr=" + pickupLat + "," + pickupLng;
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
