package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import co.soldario.application.MainApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Connectivity checks, app version and resource look-ups the screens and the request layer share.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /** Whether the device has a connected network. */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /** "WIFI", "MOBILE" (the type name of the active network), or "NONE" without one. */
    public static String getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        return info.getTypeName();
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? null : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : (int) info.getLongVersionCode();
    }

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    public static String getAppVersionName(Context context) {
        return getVersionName(context);
    }

    public static int getAppVersionCode(Context context) {
        return getVersionCode(context);
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(MainApplication.getAppContext(), colorRes);
    }

    public static int resolveColor(int colorRes) {
        return getColor(colorRes);
    }

    public static Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(MainApplication.getAppContext(), drawableRes);
    }

    public static String getString(int stringRes) {
        return MainApplication.getAppContext().getString(stringRes);
    }

    /**
     * Whether Google sign-in asks for an ID token of the app's own client id (R.string.client_id)
     * rather than the default web client id: only when one is configured.
     */
    public static boolean useClientId() {
        return !android.text.TextUtils.isEmpty(getString(co.soldario.R.string.client_id));
    }

    public static String getStringResource(int stringRes) {
        return getString(stringRes);
    }

    /** The text of an asset file, or null when it cannot be read. */
    public static String readAssetFile(String fileName, Context context) {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line).append('\n');
            }
        } catch (IOException e) {
            Logger3.error("NetworkUtils", "Could not read asset " + fileName + ": " + e.getMessage());
            return null;
        }
        return text.toString();
    }

    /** Opens the app's store page, in the store app or else in the browser. */
    public static void openAppStore(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    private static String componentOfType(JSONArray components, String type) {
        if (components == null) {
            return null;
        }
        for (int i = 0; i < components.length(); i++) {
            JSONObject component = components.optJSONObject(i);
            JSONArray types = component == null ? null : component.optJSONArray("types");
            if (types == null) {
                continue;
            }
            for (int j = 0; j < types.length(); j++) {
                if (type.equals(types.optString(j))) {
                    return component.optString("long_name", null);
                }
            }
        }
        return null;
    }

    /** The locality of a geocoder answer's address_components. */
    public static String parseCity(JSONArray addressComponents) {
        return componentOfType(addressComponents, "locality");
    }

    /** The state (administrative_area_level_1) of a geocoder answer's address_components. */
    public static String getStateFromAddressComponents(JSONArray addressComponents) {
        return componentOfType(addressComponents, "administrative_area_level_1");
    }

    /** The array as JSON text. */
    public static String jsonArrayToString(JSONArray array) {
        return array == null ? null : array.toString();
    }

    /** The components as JSON text, for storing with an address. */
    public static String formatComponents(JSONArray components) throws JSONException {
        return components == null ? null : components.toString(0);
    }

    /** Upper-case ISO country code of the mobile network (or the SIM); null when neither is known. */
    public static String getCountryCode(Context context) {
        android.telephony.TelephonyManager manager = context == null ? null
                : (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null) {
            return null;
        }
        String code = manager.getNetworkCountryIso();
        if (code == null || code.isEmpty()) {
            code = manager.getSimCountryIso();
        }
        return code == null || code.isEmpty() ? null : code.toUpperCase(java.util.Locale.ROOT);
    }

    /** ISO country code ("IN", "US") of a country's English name; null when no country has that name. */
    public static String getCountryCode(String countryName) {
        for (String code : java.util.Locale.getISOCountries()) {
            // Some names carry a suffix, e.g. "Hong Kong SAR China" for "Hong Kong".
            String name = new java.util.Locale("", code).getDisplayCountry(java.util.Locale.ENGLISH);
            if (name.equalsIgnoreCase(countryName) || name.startsWith(countryName + " ")) {
                return code;
            }
        }
        return null;
    }

    /** The object's fields as a map; nested objects and arrays become maps and lists. */
    public static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // opt: a map value JSONObject cannot wrap (an SDK object) stays under its key as null.
            map.put(key, toValue(object.opt(key)));
        }
        return map;
    }

    private static Object toValue(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
