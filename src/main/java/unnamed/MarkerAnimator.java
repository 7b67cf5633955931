package unnamed;

import android.animation.ValueAnimator;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * Moves a map marker from where it is to a new position, in a straight line, as the options say.
 */
public final class MarkerAnimator {

    private MarkerAnimator() {
    }

    public static void animate(Marker marker, LatLng target, AnimationOptions options) {
        LatLng start = marker.getPosition();
        if (start == null || target == null) {
            marker.setPosition(target);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(options.getDurationMillis());
        animator.setInterpolator(options.getInterpolator());
        animator.addUpdateListener(animation -> {
            float fraction = animation.getAnimatedFraction();
            double lat = start.latitude + (target.latitude - start.latitude) * fraction;
            double lng = start.longitude + (target.longitude - start.longitude) * fraction;
            marker.setPosition(new LatLng(lat, lng));
        });
        animator.start();
    }
}
