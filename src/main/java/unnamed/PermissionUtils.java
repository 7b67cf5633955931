package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Permission checks for the contact sync and ride tracking code.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /**
     * Whether location can be read while the app is in the background: from Android 10 that takes
     * its own permission, before it the fine location permission covers it.
     */
    public static boolean hasBackgroundLocationPermission(Context context) {
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? Manifest.permission.ACCESS_BACKGROUND_LOCATION
                : Manifest.permission.ACCESS_FINE_LOCATION;
        return checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
