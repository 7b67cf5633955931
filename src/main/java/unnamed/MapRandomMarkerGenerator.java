/*
 * Builds map markers scattered at random around a center point, each with its own shuffled icon
 * scaled to 100 by 100 pixels. The ride count sets how many markers there are, at most ten. The
 * scatter radius starts at the configured value and widens by fifty meters after every third
 * marker. One lazily created instance holds the icon ids and reuses its marker list, so each
 * generateMarkers call clears what the previous call returned.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import co.soldario.R;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class MapRandomMarkerGenerator {
    public static final Double DISTANCE_STEP = 50.0;
    public static final Double MAX_DISTANCE = 350.0;
    public static final Double MIN_DISTANCE = 250.0;
    /**
     * Starting scatter radius in meters. Because the instance is shared, setRadius changes it for
     * every later call.
     */
    private Double radiusMeters = 200.0;
    private List<Integer> markerIconIds = new ArrayList<>();
    List<MarkerOptions> markerOptions = new ArrayList<>();
    List<Integer> usedIconIds = new ArrayList<>();

    /**
     * Haversine formula: a is hav(dLat) + cos(latA)·cos(latB)·hav(dLon), with hav(x) = (1 − cos
     * x)/2. The result is the constant times asin(√a), so the constant plays the part of twice the
     * sphere's radius. The result is used only in a debug log.
     */
    private Double distanceBetween(LatLng latLongA, LatLng latLongB) {
        long radius = 12742000;
        double diffLat = Math.PI * (latLongB.latitude - latLongA.latitude) / 180.0;
        double diffLong = Math.PI * (latLongB.longitude - latLongA.longitude) / 180.0;

        double a = 0.5 - Math.cos(diffLat) / 2.0 +
                Math.cos(Math.PI * latLongA.latitude / 180.0) * Math.cos(Math.PI * latLongB.latitude / 180.0) *
                        (1.0 - Math.cos(diffLong)) / 2.0;
        double b = Math.asin(Math.sqrt(a));
        return Double.valueOf(radius * b);
    }

    public static MapRandomMarkerGenerator getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The cast needs a bitmap-backed drawable resource. Each loaded id is recorded in usedIconIds,
     * and the scaling skips filtering.
     */
    private Bitmap loadScaledIcon(Activity activity, int icon) {
        Bitmap bitmap = ((BitmapDrawable) activity.getResources().getDrawable(icon)).getBitmap();
        usedIconIds.add(icon);
        return Bitmap.createScaledBitmap(bitmap, 100, 100, false);
    }

    private void loadMarkerIcons() {
        markerIconIds.add(R.mipmap.icon_random_marker_1);
        markerIconIds.add(R.mipmap.icon_random_marker_2);
        markerIconIds.add(R.mipmap.icon_random_marker_3);
        markerIconIds.add(R.mipmap.icon_random_marker_4);
        markerIconIds.add(R.mipmap.icon_random_marker_5);
        markerIconIds.add(R.mipmap.icon_random_marker_6);
        markerIconIds.add(R.mipmap.icon_random_marker_7);
        markerIconIds.add(R.mipmap.icon_random_marker_8);
        markerIconIds.add(R.mipmap.icon_random_marker_9);
        markerIconIds.add(R.mipmap.icon_random_marker_10);
        markerIconIds.add(R.mipmap.icon_random_marker_11);
        markerIconIds.add(R.mipmap.icon_random_marker_12);
        markerIconIds.add(R.mipmap.icon_random_marker_13);
        markerIconIds.add(R.mipmap.icon_random_marker_14);
        markerIconIds.add(R.mipmap.icon_random_marker_15);
        markerIconIds.add(R.mipmap.icon_random_marker_16);
        markerIconIds.add(R.mipmap.icon_random_marker_17);
        markerIconIds.add(R.mipmap.icon_random_marker_18);
        markerIconIds.add(R.mipmap.icon_random_marker_19);
        markerIconIds.add(R.mipmap.icon_random_marker_20);
    }

    /**
     * Taking √u for the distance spreads points evenly over the disc's area instead of bunching
     * them at the center. The x offset goes onto longitude and the y offset onto latitude, both in
     * degrees.
     */
    private LatLng randomLocationAround(LatLng latLng, double radiusInMeters) {
        double secondlat = latLng.latitude;
        double secondlong = latLng.longitude;

        // roughly 111300 meters per degree
        double radiusInDegrees = radiusInMeters / 111300f;

        double u = Math.random();
        double v = Math.random();
        double w = radiusInDegrees * Math.sqrt(u);
        double t = 2 * Math.PI * v;
        double x = w * Math.cos(t);
        double y = w * Math.sin(t);

        double new_x = x;
        double foundlatitude = y + secondlat;
        double foundlongitude = new_x + secondlong;

        return new LatLng(foundlatitude, foundlongitude);
    }

    /**
     * Integer division after the cap at 30: 7 rides give 2 markers, 45 give 10, and fewer than 3
     * give none.
     */
    public int getMarkerCount(int rideCount) {
        if (rideCount >= 30) {
            rideCount = 30;
        }
        return rideCount / 3;
    }


    public List<MarkerOptions> generateMarkers(Activity activity, LatLng centerPoint, int combinedSize) {

        // A local copy, so widening the radius below never changes the stored radiusMeters.
        Double radius = radiusMeters;
        int markersToShow = getMarkerCount(combinedSize);
        Logger3.debug("MapRandomMarkerGeneratorUtil", "Center Location = " + centerPoint.latitude + "::" + centerPoint.longitude);

        usedIconIds.clear();
        markerOptions.clear();
        LatLng randomLocation;
        // Shuffling once per call and then indexing by i gives each marker a different icon. With
        // at most ten markers, the twenty ids always suffice.
        Collections.shuffle(markerIconIds);

        // j counts the markers placed at the current radius. With the default 200 m, markers one
        // to three use 200, four to six use 250, seven to nine use 300, and the tenth uses 350.
        int j = 0;
        for (int i = 0; i < markersToShow; i++) {
            randomLocation = randomLocationAround(centerPoint, radius);
            // widen the radius after every third marker
            if (j == 2) {
                j = 0;
                radius += DISTANCE_STEP;
            } else {
                j++;
            }
            Logger3.debug("MapRandomMarkerGeneratorUtil", "Random Location = " + randomLocation.latitude + "::" + randomLocation.longitude);
            Logger3.debug("MapRandomMarkerGeneratorUtil", "Distance : " + distanceBetween(centerPoint, randomLocation));
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(randomLocation)
                    .icon(BitmapDescriptorFactory.fromBitmap(loadScaledIcon(activity, markerIconIds.get(i))));
            this.markerOptions.add(markerOptions);
        }
        // Returns the instance's own list, which the next call clears and refills.
        return this.markerOptions;
    }

    public int getRandomCount() {
        // nextInt(16) yields 0 to 15, so the result runs from 15 to 30 inclusive.
        return new Random().nextInt(16) + 15;
    }

    public void setRadius(double minimumRadius) {
        this.radiusMeters = minimumRadius;
    }

    private MapRandomMarkerGenerator() {
        loadMarkerIcons();
    }

    /**
     * The holder class is initialized on the first getInstance call, and JVM class initialization
     * creates the instance once, even across threads.
     */
    private static class InstanceHolder {
        public static MapRandomMarkerGenerator instance = new MapRandomMarkerGenerator();
    }
}
