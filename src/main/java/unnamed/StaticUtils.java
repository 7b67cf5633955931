/*
 * Collects static helpers for an Android app. They cover date formatting and parsing with
 * SimpleDateFormat in the device zone or GMT, Gson conversion between maps, sets and JSON, and
 * intents that dial, mail, share, open URLs or open settings. They also show and hide the
 * keyboard, toasts and snackbars, scale, crop or compress bitmaps, and query the device, account
 * and package. Each formatter and Gson instance is created inside the method that uses it, so none
 * is shared between calls or threads. The one shared mutable value is advertisingId:
 * fetchAdvertisingId's worker thread writes it through setAdvertisingId and then reads it back
 * through getAdvertisingId. Many public methods near the end only forward to an earlier one, so
 * changing formatDateUtc(Date), formatDateGmt, callPhone, parseJsonToMap or toJson also changes
 * every alias that calls it.
 */
package unnamed;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.core.content.ContextCompat;

import co.soldario.R;
import co.soldario.activity.BaseAppCompatActivity;
import co.soldario.application.MainApplication;
import co.soldario.home.HomeActivity;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;

/**
 * The class-level SimpleDateFormat lint suppression covers the many formatters built here without
 * an explicit Locale. Those formatters use the device default locale for month names and AM/PM
 * markers, and the device default time zone unless GMT is set on them.
 */
@SuppressLint("SimpleDateFormat")
@Instrumented
public class StaticUtils {

    /**
     * Starts with its initial value and is replaced only when the worker thread in
     * fetchAdvertisingId gets an id from the ads identifier client. Until then, getAdvertisingId
     * returns the initial value.
     */
    private static String advertisingId = "";

    /**
     * Fragments that isAllowedEmailDomain looks for anywhere in the lowercased address, not only
     * at the end of the host. Entries must therefore be lowercase, or they can never match.
     */
    private static List<String> blockedEmailDomains = new ArrayList<>(Arrays.asList("@gmail", "@outlook", "@live", "@hotmail", "@yahoo", "@rediff", "@facebook", "@linkedin", "@aol"));

    /**
     * Read once when the class loads. It is public and not final, so other code can reassign it;
     * hasMultiSimReady reads Build.VERSION.SDK_INT directly instead of this field.
     */
    public static int sdkVersion = Build.VERSION.SDK_INT;

    /**
     * Returns the signed-in profile's currency symbol, or an empty result when there is no current
     * user or the symbol is null or empty, so callers can concatenate it without a null check.
     */
    public static String getCurrencySymbol() {
        UserProfile userProfile = UserInformationHelper.getInstance().getCurrentUser();
        if (userProfile != null && userProfile.getCurrencySymbol() != null) {
            String currencySymbol = userProfile.getCurrencySymbol();
            if (currencySymbol != null && !TextUtils.isEmpty(currencySymbol)) {
                return currencySymbol;
            }
        }
        return "";
    }

    /**
     * Accepts a leading plus, a first digit from 1 to 9, then 7 to 11 more digits, so 8 to 12
     * digits in all. For example, "+1" followed by ten digits (11 digits) matches, a number
     * starting "+0" fails, and spaces or dashes fail. A null argument throws from Pattern.matcher.
     */
    public static boolean isValidPhoneNumber(final String phoneNumber) {
        final String expression = "^\\+[1-9]{1}[0-9]{7,11}$";
        final CharSequence inputStr = phoneNumber;
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(inputStr);
        return matcher.matches();
    }

    public static String getCurrentTime() {
        Calendar calendar = Calendar.getInstance();
        // HH is the 24-hour clock with no marker, in the device time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        return sdf.format(calendar.getTime());
    }

    /**
     * A null email is reported as allowed. So is any address containing none of the blocked
     * fragments, which includes text that is not an email at all.
     */
    public static boolean isAllowedEmailDomain(String email) {
        if (email != null && blockedEmailDomains != null) {
            for (String domain : blockedEmailDomains) {
                if (email.toLowerCase().contains(domain)) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Returns null when the key is absent, the value is null, or the value is not an instance of
     * type. Maps from parseJsonToMap hold JSON numbers as Double, so asking for Integer.class
     * there yields null. A null properties map throws.
     */
    public static <T> T getTypedValue(Map<String, Object> properties, String key, Class<T> type) {
        Object value = properties.get(key);
        if (value != null && type.isInstance(value)) {
            return type.cast(value);
        }
        return null;
    }

    /**
     * Null or empty text gives null. Malformed JSON makes Gson throw, and nothing here catches it.
     * Nested objects come back as maps, arrays as lists, and numbers as Double.
     */
    public static Map<String, Object> parseJsonToMap(final String jsonString) {
        if (jsonString != null && !TextUtils.isEmpty(jsonString)) {
            // The anonymous TypeToken subclass records the full generic type Map<String, Object>,
            // so Gson knows the key and value types despite erasure.
            final Type type = new TypeToken<Map<String, Object>>() {
            }.getType();
            Gson gson = new Gson();
            return gson.fromJson(jsonString, type);
        }
        return null;
    }

    /**
     * Formats the instant with the pattern and parses that text back, so the result keeps only the
     * fields the pattern prints. For example, "yyyy-MM-dd" turns any time of day into midnight of
     * that day in the device zone. When parsing fails, the exception is logged and null is
     * returned.
     */
    public static Date convertDateFormat(long timestamp, String format, boolean setUTC) {
        DateFormat utcFormat = new SimpleDateFormat(format, Locale.ENGLISH);
        SimpleDateFormat isoFormat = new SimpleDateFormat(format);
        String convertedDate = isoFormat.format(new Date(timestamp));
        Date date = null;
        try {
            date = utcFormat.parse(convertedDate);
        } catch (Exception e) {
            e.printStackTrace();
            Logger3.logException("StaticUtils", e);
        }
        return date;
    }

    private static Unit handleActivityResult(ActivityResult result) {
        return null;
    }

    /**
     * With setUTC true the text is read as GMT; otherwise it is read in the device zone. For
     * example, "10:00" with pattern "HH:mm" and setUTC true becomes an instant shown as 12:00 on a
     * device two hours ahead of GMT. Parse failures return null.
     */
    public static Date parseDateWithZone(String mDate, String format, boolean setUTC) {
        DateFormat utcFormat = new SimpleDateFormat(format, Locale.ENGLISH);
        if (setUTC) {
            utcFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        }
        Date date = null;
        try {
            date = utcFormat.parse(mDate);
        } catch (Exception e) {
            e.printStackTrace();
            Logger3.logException("StaticUtils", e);
        }
        return date;
    }

    /**
     * Dismisses the dialog first, then builds an app-details settings intent whose data is a
     * "package:" URI for this app. Only a HomeActivity can launch it, through launchForResult; any
     * other context is logged and nothing opens, although the dialog is already gone.
     */
    private static void openAppSettings(Context context, DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        if (context instanceof HomeActivity) {
            ((HomeActivity) context).launchForResult(intent, result -> handleActivityResult(result));
        } else {
            Logger3.logMessage("goToSetting", "Context is not an instance of Activity. Cannot start activity.");
        }
    }

    /**
     * Wraps epoch milliseconds as a Date for isOlderThanWeek.
     */
    private static Date createDate(long ticks) {
        return new Date(ticks);
    }

    /**
     * Cancel handler for showPermissionDialog; it only closes the dialog.
     */
    private static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * Locale.toString joins language and country with an underscore, such as "en_US", which is not
     * a BCP 47 tag.
     */
    public static String getDeviceLocale() {
        Locale loc = Locale.getDefault();
        return loc.toString();
    }

    /**
     * A null map gives an empty result rather than the JSON literal null.
     */
    public static String toJson(Map<String, ?> map) {
        if (map != null) {
            Gson gson = new Gson();
            return gson.toJson(map);
        } else {
            return "";
        }
    }

    /**
     * The default zone's id, such as "Europe/Paris", not an offset like "+01:00".
     */
    public static String getTimeZoneId() {
        TimeZone tz = TimeZone.getDefault();
        return tz.getID();
    }

    /**
     * Converts any object to a map by serialising it with Gson and parsing the JSON back into a
     * raw Map. Field names become keys, numbers become Double, and fields holding null are dropped
     * because Gson skips them by default. A null object gives null.
     */
    public static Map<String, Object> toMap(Object object) {
        if (object != null) {
            Gson gson = new Gson();
            String stringObj = gson.toJson(object);
            return gson.fromJson(stringObj, Map.class);
        } else {
            return null;
        }
    }

    /**
     * Returns the secure-settings ANDROID_ID, or an empty result for a null context.
     */
    public static String getAndroidId(Context context) {
        if (context == null) {
            return "";
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Sends both analytics events before the intent is built, so they are recorded even when no
     * mail app opens. The "to" property is added only for a non-null email, and the "username"
     * property only while a current user exists.
     */
    public static void sendEmail(
            Activity activity, String email, String subject, String body, String origin) {
        try {
            Map<String, String> properties = new HashMap<>();

            if (email != null) {
                properties.put("to", email);
            }

            if (UserInformationHelper.getInstance().getCurrentUser() != null) {
                String phoneNumber = UserInformationHelper.getInstance().getUserPhoneNumber();
                properties.put("username", phoneNumber);
            }

            if (origin != null) {
                properties.put("origin", origin);
            }

            Analytics.getInstance().trackEvent("User Mail", properties);
            Analytics.getInstance().trackSimpleEvent("Contacted Someone");

            // Subject and body are encoded (spaces aside), so "&" or "#" inside them cannot cut or
            // change the mailto URI.
            String uriEmail = "mailto:" + "?subject=" + Uri.encode(subject, " ") + "&body=" + Uri.encode(body, " ") + "&to=" + email;

            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(uriEmail));
            // A null or finishing activity skips the launch silently; the result arrives in the
            // activity under request code 4000.
            if (activity != null && !activity.isFinishing()) {
                activity.startActivityForResult(intent, 4000);
            }
        } catch (ActivityNotFoundException e) {
            Logger3.logException("StaticUtils", e);
            Toast.makeText(activity, "No email application found!", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Logger3.logException("StaticUtils", e);
            Toast.makeText(activity, "Technical Error!", Toast.LENGTH_SHORT).show();
        }
    }

    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * The launch intent is passed on without a check. The package must be installed and have a
     * launcher entry, or startActivity receives null and throws to the caller.
     */
    public static void launchApp(Activity activity, String packageName) {
        PackageManager manager = activity.getPackageManager();
        Intent intent = manager.getLaunchIntentForPackage(packageName);
        activity.startActivity(intent);
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * Fires an ACTION_VIEW intent for the parsed URI. When no app handles it, or the URL cannot be
     * parsed, the exception is logged and the call returns quietly.
     */
    public static void openUrl(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ex) {
            Logger3.logException("StaticUtils", ex);
        } catch (Exception ex) {
            Logger3.logException("StaticUtils", ex);
        }
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Used by bearingBetween to turn the atan2 result back into degrees.
     */
    private static double radiansToDegrees(double radians) {
        return radians * 180 / Math.PI;
    }

    public static String getBaseUrl(String url) {
        URL urlObject = null;
        String baseURL = null;

        if (url != null) {
            try {
                urlObject = new URL(url);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            // After a MalformedURLException urlObject is still null, and no base URL is built.
            if (urlObject != null) {
                baseURL = "https://" + urlObject.getHost();
            }
        }

        return baseURL;
    }

    /**
     * Serialises the set as a JSON array in the set's iteration order; a null set gives null.
     */
    public static String setToJson(Set<String> mySet) {
        if (mySet != null) {
            Type setType = new com.google.gson.reflect.TypeToken<Set<String>>() {
            }.getType();
            Gson gson = new Gson();
            return gson.toJson(mySet, setType);
        }

        return null;
    }

    /**
     * Uses the URL-safe alphabet ('-' and '_' instead of '+' and '/'), no '=' padding and no line
     * breaks. For example, "hi" encodes to "aGk" rather than "aGk=". A null string throws inside
     * the try, which is logged, and an empty result is returned.
     */
    public static String base64Encode(String str) {
        try {
            return new String(Base64.encode(str.getBytes(), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP | Base64.NO_CLOSE), "utf-8").trim();
        } catch (Exception e) {
            Logger3.logWarning("StaticUtils", e);
        }
        return "";
    }

    /**
     * Wraps a plain-text ACTION_SEND in a chooser. When nothing can handle it, the exception is
     * logged and a toast is shown through the application context.
     */
    public static void shareText(Context context, String content) {
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, content);
            sendIntent.setType("text/plain");
            context.startActivity(Intent.createChooser(sendIntent, "Share via:"));
        } catch (Exception except) {
            Logger3.logException("StaticUtils", except);
            Toast.makeText(MainApplication.getAppContext(), "App application found!.", Toast.LENGTH_LONG).show();
        }
    }

    public static String getCurrentDateTime() {
        Calendar now = Calendar.getInstance();
        // HH is the 24-hour hour, and the pattern then appends the AM/PM marker a.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm a");
        return format.format(now.getTime());
    }

    /**
     * Only the message and an OK button are shown. The button's listener does nothing, so the
     * click just closes the dialog. Nothing is shown for a null or finishing activity.
     */
    public static void showAlert(Activity activity, String text, String message) {
        if (activity != null && !activity.isFinishing()) {
            new AlertDialog.Builder(activity)
                    .setMessage(message)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .show();
        }
    }

    public static String formatDateLong(long time) {
        Date date = new Date(time);
        // Day number, short month name in the default locale, then the year, in the device zone.
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy");
        return format.format(date);
    }

    /**
     * Like showAlert, but the caller's listener handles the OK click; a null listener just lets
     * the button close the dialog.
     */
    public static void showAlertWithListener(Activity activity, String text, String message, DialogInterface.OnClickListener listener) {
        if (activity != null && !activity.isFinishing()) {
            new AlertDialog.Builder(activity)
                    .setMessage(message)
                    .setPositiveButton("OK", listener)
                    .show();
        }
    }

    /**
     * Formats in GMT with an English locale, so month names and markers do not change with the
     * device language. A null date throws inside the try, and null is returned.
     */
    public static String formatDateGmt(Date mDate, String pattern) {
        DateFormat utcFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
        utcFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        String stringDateFormat = null;
        try {
            stringDateFormat = utcFormat.format(mDate);
        } catch (Exception e) {
            e.printStackTrace();
            Logger3.logException("StaticUtils", e);
        }
        return stringDateFormat;
    }

    /**
     * Posts to the main looper so any thread may call it. The current activity is read when the
     * runnable runs, not when the call is made. A null activity or missing content view throws
     * inside the try and is only logged.
     */
    public static void showSnackbar(String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Activity currentActivity = BaseAppCompatActivity.currentActivity;
                    final View view = currentActivity.findViewById(android.R.id.content);
                    Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
                    // When the bottom navigation is on screen, the snackbar is anchored above it
                    // so the bar does not cover the message.
                    if (view != null) {
                        View bottomNav = view.findViewById(R.id.bottomNavigationView);
                        if(bottomNav != null && bottomNav.getVisibility() == View.VISIBLE){
                            snackbar.setAnchorView(bottomNav);
                        }
                    }
                    snackbar.show();
                } catch (Exception e) {
                    Log.e("StaticUtils", Log.getStackTraceString(e));
                }
            }
        });
    }

    public static String formatDateUtc(Date mDate) {
        String date = "";
        // The 'Z' is a quoted literal, and the zone is forced to GMT so the literal is true. For
        // example, an instant at 14:30:00 UTC prints as ...T14:30:00Z whatever the device zone,
        // and milliseconds are dropped. A null date gives an empty result.
        DateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        utcFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            date = utcFormat.format(mDate);
        } catch (Exception e) {
            e.printStackTrace();
            Logger3.logException("StaticUtils", e);
        }
        return date;
    }

    /**
     * Needs a focused view to target; with nothing focused, no keyboard is requested. SHOW_FORCED
     * keeps the keyboard up until it is hidden explicitly.
     */
    public static void showKeyboard(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (activity.getCurrentFocus() != null && imm != null) {
                imm.showSoftInput(activity.getCurrentFocus(), InputMethodManager.SHOW_FORCED);
            }
        }
    }

    /**
     * The formatter is built before the try, so an invalid pattern throws to the caller. A null
     * date is caught, and an empty result is returned.
     */
    public static String formatDateGmtOrEmpty(Date date, String format) {
        SimpleDateFormat sdfIn = new SimpleDateFormat(format);
        sdfIn.setTimeZone(TimeZone.getTimeZone("GMT"));

        try {
            return sdfIn.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            Logger3.logException("StaticUtils", e);
        }

        return "";
    }

    public static void showKeyboardForView(Activity activity, EditText etChat) {
        if (activity != null && !activity.isFinishing() && etChat != null) {
            // Focus is requested first so the input method has this field as its target before
            // showSoftInput.
            etChat.requestFocus();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(etChat, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    /**
     * A random version 4 UUID in its 36-character hyphenated form.
     */
    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * Uses the application context and its main looper, so background threads can call it and no
     * activity reference is kept.
     */
    public static void showLongToast(String message) {
        final Context context = MainApplication.getAppContext();
        new Handler(context.getMainLooper()).post(new Runnable() {

            @Override
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Lists every activity on the device that declares MAIN with the LAUNCHER category; flags 0
     * applies no extra filtering.
     */
    static List<ResolveInfo> getLauncherActivities(Context context) {
        Intent launcherIntent = new Intent(Intent.ACTION_MAIN, null);
        launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        PackageManager pm = context.getPackageManager();
        return pm.queryIntentActivities(launcherIntent, 0);
    }

    public static void showShortToast(String message) {
        final Context context = MainApplication.getAppContext();
        new Handler(context.getMainLooper()).post(new Runnable() {

            @Override
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Both names must be non-empty, or an empty result is returned. Otherwise the first character
     * of each is joined and uppercased, so ("alpha", "beta") gives "AB".
     */
    public static String getInitials(String firstName, String lastName) {
        if (firstName == null || lastName == null || firstName.length() <= 0 || lastName.length() <= 0) {
            return "";
        }
        String f = firstName.substring(0, 1);
        String l = lastName.substring(0, 1);
        return (f + l).toUpperCase();
    }

    /**
     * The toast is posted only while a current user exists and reports being logged in; otherwise
     * the message is dropped.
     */
    public static void showToastIfLoggedIn(String message) {
        UserProfile userProfile = UserInformationHelper.getInstance().getCurrentUser();
        if (userProfile != null && userProfile.isLoggedIn()) {
            final Context context = MainApplication.getAppContext();
            new Handler(context.getMainLooper()).post(new Runnable() {

                @Override
                public void run() {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Time comes first, then the day. Today gives "09:15 AM, Today", tomorrow gives "09:15 AM,
     * Tomorrow", and any other day gives "09:15 AM, Mar 05". The year is never shown, so a date a
     * year away looks the same as one this year.
     */
    public static String formatTimeWithDay(Date date) {
        String time, day;
        SimpleDateFormat formatTime, formatDate;
        if (isToday(date)) {
            formatTime = new SimpleDateFormat("hh:mm a");
            time = formatTime.format(date);
            day = ", Today";
        } else if (isTomorrow(date)) {
            formatTime = new SimpleDateFormat("hh:mm a");
            time = formatTime.format(date);
            day = ", Tomorrow";
        } else {
            formatDate = new SimpleDateFormat(", MMM dd");
            formatTime = new SimpleDateFormat("hh:mm a");
            day = formatDate.format(date);
            time = formatTime.format(date);
        }
        return time + day;
    }

    /**
     * Decodes in two passes so a large image is never fully loaded. The first pass reads only the
     * size, a sample size is chosen from it, the second pass decodes the reduced image, and the
     * result is scaled to exactly maxWidth by maxHeight. A missing file makes a decode return
     * null, so scaling throws inside the try, and null is returned.
     */
    public static Bitmap decodeSampledBitmap(String path, int maxWidth, int maxHeight) {
        Bitmap bitmap = null;

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;


            // With inJustDecodeBounds set, this call returns no bitmap but fills outWidth and
            // outHeight.
            BitmapFactoryInstrumentation.decodeFile(path, options);

            // Ratios are rounded up so the sampled image is never larger than needed. For a
            // 4000x3000 file and a 1000x1000 limit, rh is ceil(3000/1000) = 3 and rw is
            // ceil(4000/1000) = 4.
            int rh = (int) Math.ceil(options.outHeight / (float) maxHeight);
            int rw = (int) Math.ceil(options.outWidth / (float) maxWidth);

            // If either ratio is greater than 1,
            // the image is larger than the requested size
            if (rh > 1 || rw > 1) {
                // The larger ratio wins; in the example rw = 4 is used. The decoder then rounds
                // the sample size down to a power of two.
                if (rh > rw) {
                    // Height ratio is larger, scale according to it
                    options.inSampleSize = rh;
                } else {
                    options.inSampleSize = rw;
                }
            }

            // Must be cleared before the second pass, or that pass would again return only the
            // size.
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactoryInstrumentation.decodeFile(path, options);
            // Stretches to the exact target size without keeping the aspect ratio. In the example,
            // the sampled 1000x750 image becomes 1000x1000.
            bitmap = Bitmap.createScaledBitmap(bitmap, maxWidth, maxHeight, true);

        } catch (Exception e) {
            e.printStackTrace();
            Logger3.logException("StaticUtils", e);
        }

        return bitmap;
    }

    /**
     * Same day test as formatTimeWithDay, but the day comes first: "Today, 09:15 AM" or "Mar 05,
     * 09:15 AM".
     */
    public static String formatDayWithTime(Date date) {
        String day, time;
        SimpleDateFormat formatTime, formatDate;
        if (isToday(date)) {
            formatTime = new SimpleDateFormat("hh:mm a");
            time = formatTime.format(date);
            day = "Today, ";
        } else if (isTomorrow(date)) {
            formatTime = new SimpleDateFormat("hh:mm a");
            time = formatTime.format(date);
            day = "Tomorrow, ";
        } else {
            formatDate = new SimpleDateFormat("MMM dd, ");
            formatTime = new SimpleDateFormat("hh:mm a");
            day = formatDate.format(date);
            time = formatTime.format(date);
        }
        return day + time;
    }

    /**
     * Reads the text as GMT. The formatter is built outside the try, so an invalid pattern throws,
     * while unparseable text or a null date gives null.
     */
    public static Date parseUtcDate(String date, String pattern) {
        SimpleDateFormat sdfIn = new SimpleDateFormat(pattern);
        sdfIn.setTimeZone(TimeZone.getTimeZone("GMT"));

        try {
            return sdfIn.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
            Logger3.logException("StaticUtils", e);
        }

        return null;
    }

    /**
     * A null date shows as "-", so a missing time still fills a label.
     */
    public static String formatTimeOrDash(Date date) {
        String time;
        SimpleDateFormat formatTime;
        if (date != null) {
            formatTime = new SimpleDateFormat("hh:mm a");
            time = formatTime.format(date);
        } else {
            time = "-";
        }
        return time;
    }

    /**
     * Parses a JSON array of strings into a Set; duplicates in the array collapse to one entry. A
     * null argument gives null, and malformed JSON throws to the caller.
     */
    public static Set<String> jsonToStringSet(String jsonString) {
        if (jsonString != null) {
            Type setType = new com.google.gson.reflect.TypeToken<Set<String>>() {
            }.getType();
            Gson gson = new Gson();
            return (Set<String>) gson.fromJson(jsonString, setType);
        }

        return null;
    }

    /**
     * Removes every literal occurrence, with no regex, so ("a-b-c", "-") gives "abc". If either
     * argument is null, str is returned unchanged.
     */
    public static String removeSubstring(String str, String stringToRemove) {
        if (str != null && stringToRemove != null)
            return str.replace(stringToRemove, "");
        else return str;
    }

    /**
     * A BitmapDrawable hands back the bitmap it already holds. Any other drawable is drawn onto a
     * new ARGB_8888 bitmap at its intrinsic size, or 80 pixels for a side with no intrinsic size
     * (a ColorDrawable reports -1). A null drawable throws.
     */
    public static Bitmap drawableToBitmap(final Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        int dw = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 80;
        int dh = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 80;
        Bitmap bitmap = Bitmap.createBitmap(dw, dh, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Changes the drawable's own bounds as a side effect, so a drawable also shown in a view
        // may need its bounds reset.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * applyDimension multiplies by the display density, and the cast truncates. At density 2.75,
     * 10dp is 27.5 and becomes 27, whereas scaleDpToPixels rounds the same input to 28.
     */
    public static int convertDpToPx(Activity activity, int dp) {
        Resources r = activity.getResources();
        DisplayMetrics metrics = r.getDisplayMetrics();
        int px = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                metrics);
        return px;
    }

    /**
     * "Today", "Tomorrow", or the short month and day, with no time or year.
     */
    public static String formatDayLabel(Date date) {
        String day;
        if (isToday(date)) {
            day = "Today";
        } else if (isTomorrow(date)) {
            day = "Tomorrow";
        } else {
            SimpleDateFormat formatDate = new SimpleDateFormat("MMM dd");
            day = formatDate.format(date);
        }
        return day;
    }

    /**
     * 12-hour clock with a two-digit hour and an AM/PM marker, such as "09:05 PM".
     */
    public static String formatClockTime(Date date) {
        SimpleDateFormat formatTime = new SimpleDateFormat("hh:mm a");
        return formatTime.format(date);
    }

    /**
     * Package-private reader for the value set from fetchAdvertisingId's worker thread.
     */
    static String getAdvertisingId() {
        return advertisingId;
    }

    /**
     * Same output as generateUuid: a fresh 36-character random UUID.
     */
    public static String generateId() {
        return UUID.randomUUID().toString();
    }

    static void setAdvertisingId(String advertisingId) {
        StaticUtils.advertisingId = advertisingId;
    }

    /**
     * Same pattern and result as formatClockTime.
     */
    public static String formatHourMinute(Date date) {
        SimpleDateFormat formatTime = new SimpleDateFormat("hh:mm a");
        return formatTime.format(date);
    }

    /**
     * getPackageInfo throws when the package is unknown; that exception is logged and turned into
     * false. GET_ACTIVITIES loads the activity list although only the existence of the package is
     * used.
     */
    public static boolean isPackageInstalled(String packagename) {
        try {
            Context context = MainApplication.getAppContext();

            context.getPackageManager().getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);

            return true;
        } catch (Exception e) {
            Logger3.logException("StaticUtils", e);
        }

        return false;
    }

    /**
     * Builds "<userId>_<timestamp>_<uuid>", or "<timestamp>_<uuid>" with no session user. The
     * random UUID keeps ids distinct when two calls share a timestamp.
     */
    public static String buildUniqueId(long timestamp) {
        String createdBy = SessionManager.getInstance().getUserId();
        if (createdBy != null) {
            return createdBy + "_" + timestamp + "_" + generateId();
        }

        return timestamp + "_" + generateId();
    }

    /**
     * While the "User Call" feature is not blocked, it opens a dialer or places a call, then
     * records the call event. The event is also recorded when the feature is blocked or the
     * activity is finishing. A null activity throws.
     */
    public static void callPhone(final Activity activity, final String phoneNumber, String origin) {

        if (!FeatureFlags.INSTANCE.isBlocked("User Call")) {
            Intent callIntent;
            // With two or more ready SIMs, ACTION_DIAL opens the dialer so the user picks a SIM.
            // Otherwise, and always when isGooglePixelDevice matches, ACTION_CALL places the call
            // directly.
            if (hasMultiSimReady(activity) && !isGooglePixelDevice()) {
                callIntent = new Intent(Intent.ACTION_DIAL);
            } else {
                callIntent = new Intent(Intent.ACTION_CALL);
            }

            // A null number leaves the intent without a tel: URI, so the dialer opens empty, while
            // ACTION_CALL is sent with no number.
            if (phoneNumber != null) {
                callIntent.setData(Uri.parse("tel:" + phoneNumber));
            }

            if (!activity.isFinishing()) {
                // ACTION_CALL needs the CALL_PHONE permission, so the check applies only to that
                // path. When the permission is missing this returns before the
                // analytics event, so no event is sent in that case.
                if (Intent.ACTION_CALL.equals(callIntent.getAction())
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // The result returns to the activity under request code 2000.
                activity.startActivityForResult(callIntent, 2000);
            }
        }

        Map<String, String> properties = new HashMap<>();
        // HashMap accepts a null value, so a null number is still sent as a property.
        properties.put("phoneNumber", phoneNumber);

        if (origin != null) {
            properties.put("origin", origin);
        }

        Analytics.getInstance().trackEvent("User Call", properties);
    }

    /**
     * Reads system resources, so this is the full display width in pixels, not the width of the
     * current window in split screen.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Only the first character is uppercased, using the default locale; the rest stays as given,
     * so "hELLO" gives "HELLO". Null and empty text come back unchanged.
     */
    public static String capitalize(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        return str.substring(0, 1).toUpperCase() + (str.length() > 1 ? str.substring(1) : "");
    }

    /**
     * Uses the device zone and locale. An invalid pattern or a null date throws to the caller;
     * formatDateSafe catches those.
     */
    public static String formatDate(Date date, String format) {
        SimpleDateFormat df = new SimpleDateFormat(format);
        return df.format(date);
    }

    /**
     * Keys that differ only in case collide, and the entry iterated last wins, which depends on
     * the source map's order. A null key or null map throws.
     */
    public static Map<String, Object> lowerCaseKeys(Map<String, Object> params) {
        Map<String, Object> reformattedMap = new HashMap<>();

        for (Map.Entry<String, Object> regularMap : params.entrySet()) {
            reformattedMap.put(regularMap.getKey().toLowerCase(), regularMap.getValue());
        }

        return reformattedMap;
    }

    /**
     * For example "Mar 05, 2020 at 09:15 AM", in the device zone.
     */
    public static String formatDateTimeFull(Date date) {
        String dateStr, tStr, at;
        SimpleDateFormat formatDate, formatTime;
        formatDate = new SimpleDateFormat("MMM dd, yyyy");
        formatTime = new SimpleDateFormat("hh:mm a");
        at = " at ";
        dateStr = formatDate.format(date);
        tStr = formatTime.format(date);
        return dateStr + at + tStr;
    }

    /**
     * Compresses at quality 100. JPEG has no alpha, so transparent pixels are lost. A null bitmap
     * is caught, and null is returned.
     */
    public static byte[] bitmapToJpegBytes(Bitmap bitmap) {
        byte[] byteArray = null;
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            byteArray = bos.toByteArray();

        } catch (Exception e) {
            e.printStackTrace();
            Logger3.logException("StaticUtils", e);
        }

        return byteArray;
    }

    /**
     * Like formatDayWithTime's fallback branch, but with no Today or Tomorrow check.
     */
    public static String formatDateAndTime(Date date) {
        String dateStr, tStr;
        SimpleDateFormat formatDate, formatTime;
        formatDate = new SimpleDateFormat("MMM dd, ");
        formatTime = new SimpleDateFormat("hh:mm a");
        dateStr = formatDate.format(date);
        tStr = formatTime.format(date);
        return dateStr + tStr;
    }

    /**
     * Starts a new thread on each call because the advertising id lookup blocks and may not run on
     * the main thread. Any failure, such as missing Play services, is only printed, and the
     * previous advertisingId value is kept.
     */
    public static void fetchAdvertisingId() {
        new Thread() {
            @Override
            public void run() {
                try {
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(MainApplication.getAppContext());
                    StaticUtils.setAdvertisingId(adInfo.getId());

                    // Reads the value back through the getter just set and passes it to the
                    // application database under the "UpdateAdvertisingId" label.
                    String advertisingId = getAdvertisingId();
                    MainApplication.getInstance().database.setAdvertisingId(advertisingId, "UpdateAdvertisingId");
                } catch (Exception e) {
                    e.printStackTrace(System.err);
                }
            }
        }.start();
    }

    /**
     * The profile name is read only when the cursor holds exactly one row and sits on it. The
     * cursor is moved to that row before reading. When the check passes the cursor is never closed.
     */
    @SuppressLint("ObsoleteSdkInt")
    public static String getProfileDisplayName(Context context) {
        String displayName = null;
        try {
            // Reading the device owner's profile needs contacts permission; a SecurityException,
            // or any other failure, is caught, and null is returned.
            ContentResolver cr = context.getContentResolver();

            Cursor c = cr.query(
                    ContactsContract.Profile.CONTENT_URI, null, null, null, null);
            if (c != null) {
                int count = c.getCount();
                int position = c.getPosition();
                if (count == 1 && c.moveToFirst()) {

                    // getColumnIndex gives -1 when DISPLAY_NAME is absent; getString(-1) then
                    // throws inside the try, and null is returned.
                    int C_DISPLAY_NAME = c.getColumnIndex(ContactsContract.Profile.DISPLAY_NAME);
                    displayName = c.getString(C_DISPLAY_NAME);
                } else {
                    c.close();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            Logger3.logException("StaticUtils", e);
        }

        return displayName;
    }

    public static String formatDateTimeStamp(Date date) {
        // Day-first numeric date with a 24-hour time, in the device zone.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * True for null and for zero-length text; text made only of spaces counts as not empty.
     */
    public static boolean isEmptyString(String str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * Takes only the first account of type "com.google"; newer Android versions list only accounts
     * visible to this app, so the array may be empty.
     */
    private static Account getFirstGoogleAccount(AccountManager accountManager) {
        Account[] accounts = accountManager.getAccountsByType("com.google");
        if (accounts.length > 0) return accounts[0];
        return null;
    }

    /**
     * Returns the first matching account's name, or null for a null context, no account, or any
     * failure.
     */
    public static String getGoogleAccountName(Context context) {

        try {
            if (context != null) {
                AccountManager accountManager = AccountManager.get(context);
                Account account = getFirstGoogleAccount(accountManager);
                if (account != null) {
                    return account.name;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger3.logException("StaticUtils", e);
        }

        return null;
    }

    /**
     * Unlike formatDateGmt, there is no catch: a null date gives null, but an invalid pattern
     * throws to the caller.
     */
    public static String formatDateGmtOrNull(Date mDate, String pattern) {
        if (mDate == null) {
            return null;
        }
        SimpleDateFormat mSDF = new SimpleDateFormat(pattern);
        mSDF.setTimeZone(TimeZone.getTimeZone("GMT"));
        return mSDF.format(mDate);
    }

    public static void showPermissionDialog(Context context) {
        // setCancelable(false) means back or an outside tap does nothing, so only "Open Setting"
        // or "Cancel" closes it. The context must be able to host a dialog, such as an activity.
        new AlertDialog.Builder(context, R.style.AlertDialogCustom)
                .setCancelable(false)
                .setTitle("Grant Permission")
                .setMessage("To use this feature, please allow permission in settings.")
                .setPositiveButton("Open Setting", (dialogInterface, i) -> {
                    openAppSettings(context, dialogInterface, i);
                })
                .setNegativeButton("Cancel", (dialogInterface, i) -> {
                    dismissDialog(dialogInterface, i);
                })
                .show();
    }

    /**
     * Catches an invalid pattern and a null date alike and returns null, so it can format text the
     * caller did not check.
     */
    public static String formatDateSafe(Date date, String format) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(format);
            return dateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Hides the keyboard through the focused view's window token; with nothing focused, the
     * keyboard is left as it is.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (activity.getCurrentFocus() != null && imm != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    /**
     * Whole 24-hour periods, truncated: 6 days and 23 hours gives 6. An end before the start gives
     * a negative count.
     */
    private static int daysBetween(Date startDate, Date endDate) {
        return (int) TimeUnit.MILLISECONDS.toDays(endDate.getTime() - startDate.getTime());
    }

    /**
     * Uses the given field's window token, so it works even when that field no longer has focus.
     */
    public static void hideKeyboardForView(Activity activity, EditText editText) {
        if (activity != null && !activity.isFinishing() && editText != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
    }

    /**
     * Used by bearingBetween, since Math.sin and Math.cos take radians.
     */
    private static double degreesToRadians(double degrees) {
        return degrees * Math.PI / 180;
    }

    /**
     * True only after at least seven full 24-hour periods. A timestamp 6.9 days old gives 6 and
     * false; a future timestamp gives a negative count and false.
     */
    static boolean isOlderThanWeek(long timestamp) {
        return daysBetween(createDate(timestamp), new Date()) >= 7;
    }

    /**
     * Adding 0.5 before the cast rounds a positive result to the nearest pixel: 10dp at density
     * 2.75 is 27.5 + 0.5, which gives 28.
     */
    public static int scaleDpToPixels(DisplayMetrics displayMetrics, float p) {
        return (int) (p * displayMetrics.density + 0.5f);
    }

    /**
     * True only when more than one SIM slot exists and every checked slot is READY. For example,
     * two slots with the second one empty give false, so callPhone uses ACTION_CALL.
     */
    private static boolean hasMultiSimReady(Activity context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return false;
        }

        // From Android 11, the active modem count is used, and each modem's SIM must be READY.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (tm.getActiveModemCount() <= 1) {
                return false;
            }
            for (int i = 0; i < tm.getActiveModemCount(); ++i) {
                if (tm.getSimState(i) != TelephonyManager.SIM_STATE_READY) {
                    return false;
                }
            }
            return true;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On Android 6 to 10, the phone count is used. Per-slot getSimState(int) exists only
            // from Android 8, so on 6 and 7 two slots count as ready without a state check.
            if (tm.getPhoneCount() <= 1) {
                return false;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Every SIM slot must be ready
                for (int i = 0; i < tm.getPhoneCount(); ++i) {
                    if (tm.getSimState(i) != TelephonyManager.SIM_STATE_READY) {
                        return false;
                    }
                }
            }

            return true;
        }

        // Below Android 6, no multi-SIM API is used, so the answer is false.
        return false;
    }

    /**
     * System display density, truncated: 3dp at density 2.625 is 7.875 and gives 7.
     */
    public static int dpToPxSystem(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Only ConnectionResult.SUCCESS counts. States such as "update required" or "disabled" give
     * false, as does any exception.
     */
    public static Boolean isGooglePlayAvailable(Context context) {
        try {
            GoogleApiAvailability api = GoogleApiAvailability.getInstance();
            int available = api.isGooglePlayServicesAvailable(context);
            return available == ConnectionResult.SUCCESS;
        } catch (Exception e) {
            e.printStackTrace();
            Logger3.logError("StaticUtils", "GoogleApi Not Available", new Throwable(e.getMessage()));
        }
        return false;
    }

    public static String getAppName(Context context) {
        return NetworkUtils.getString(R.string.app_name);
    }

    /**
     * True if either the GPS or the network provider is enabled. A null context throws, and so
     * does an exception from isProviderEnabled, unlike isAnyLocationProviderEnabled.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * Returns the package name from this app's own PackageInfo, or null for a null context or a
     * lookup failure.
     */
    public static String getPackageName(Context context) {
        String packageName = null;
        try {
            if (context != null) {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                packageName = packageInfo.packageName;
            } else {
                Logger3.logMessage("StaticUtils", "getApplicationVersion : Context : Null");
            }
        } catch (Exception ex) {
            Logger3.logMessage("StaticUtils", "getApplicationVersion : " + ex.toString());
        }
        return packageName;
    }

    /**
     * Each provider is queried in its own try, so a failure from one still lets the other one
     * count.
     */
    public static boolean isAnyLocationProviderEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;
        if (locationManager != null) {
            try {
                gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception ex) {
                Logger3.logMessage("StaticUtils", "Exception gps_enabled");
            }
        }
        if (locationManager != null) {
            try {
                network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch (Exception ex) {
                Logger3.logMessage("StaticUtils", "Exception network_enabled");
            }
        }
        return gps_enabled || network_enabled;
    }

    /**
     * getMyMemoryState fills importance for this process. Anything other than
     * IMPORTANCE_FOREGROUND, including a visible or foreground-service process, is reported as
     * "background".
     */
    public static String getAppProcessState(Context context) {
        ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(myProcess);
        boolean isBackground = (myProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        return isBackground ? "background" : "foreground";
    }

    public static boolean isGooglePixelDevice() {
        // Compares Build.BRAND, not Build.MANUFACTURER, lowercased for both the brand and the
        // model.
        String manufacturer = Build.BRAND.toLowerCase();
        String model = Build.MODEL.toLowerCase();
        return (manufacturer.equals("google") && model.contains("pixel"));
    }

    /**
     * Returns versionName from the manifest, or null for a null context or a lookup failure.
     */
    public static String getVersionName(Context context) {
        String version = null;
        try {
            if (context != null) {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                version = packageInfo.versionName;
            } else {
                Logger3.logMessage("StaticUtils", "getApplicationVersion : Context : Null");
            }
        } catch (Exception ex) {
            Logger3.logMessage("StaticUtils", "getApplicationVersion : " + ex.toString());
        }
        return version;
    }

    /**
     * Compares full Date instants, so start, end and current should share the same base day, as
     * time-only parsed values do. Start is inclusive and end exclusive.
     */
    public static boolean isTimeInRange(Date start, Date end, Date current) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(current);

        Calendar calendar3 = Calendar.getInstance();
        calendar3.setTime(end);

        // Range crosses midnight: move the end (and an early current time) to the next day
        if (end.compareTo(start) < 0) {
            // Example: start 22:00, end 06:00, current 02:00. Current is before end, so it moves
            // to 02:00 the next day, end becomes 06:00 the next day, and 02:00 falls in the range.
            // Current 12:00 is not moved, so it stays before 22:00 and is out of range.
            if (calendar2.compareTo(calendar3) < 0) {
                calendar2.add(Calendar.DAY_OF_MONTH, 1);
            }
            calendar3.add(Calendar.DAY_OF_MONTH, 1);
        }
        return !(calendar2.compareTo(calendar) < 0 || calendar2.compareTo(calendar3) >= 0);
    }

    /**
     * Returns the int versionCode field, or 0 for a null context or a lookup failure.
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            if (context != null) {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                versionCode = packageInfo.versionCode;
            } else {
                Logger3.logMessage("StaticUtils", "getApplicationVersionCode : Context : Null");
            }
        } catch (Exception ex) {
            Logger3.logMessage("StaticUtils", "getApplicationVersionCode : " + ex.toString());
        }
        return versionCode;
    }

    /**
     * Same calendar day, month and year as now in the device zone and calendar; the time of day is
     * ignored. A null date throws.
     */
    private static boolean isToday(Date d) {
        Date now = new Date();

        Calendar calendarNow = Calendar.getInstance();
        calendarNow.setTimeInMillis(now.getTime());

        Calendar calendarGiven = Calendar.getInstance();
        calendarGiven.setTimeInMillis(d.getTime());

        int dNow = calendarNow.get(Calendar.DAY_OF_MONTH);
        int mNow = calendarNow.get(Calendar.MONTH);
        int yNow = calendarNow.get(Calendar.YEAR);
        int dGiv = calendarGiven.get(Calendar.DAY_OF_MONTH);
        int mGiv = calendarGiven.get(Calendar.MONTH);
        int yGiv = calendarGiven.get(Calendar.YEAR);

        return ((dGiv == dNow) && (mGiv == mNow) && (yGiv == yNow));
    }

    /**
     * Initial great-circle bearing from the current position to the destination, in degrees
     * clockwise from north. A null point gives 0, the same as due north.
     */
    public static double bearingBetween(LatLng currentLocation, LatLng destLocation) {
        if (currentLocation != null && destLocation != null) {
            double latitude1 = currentLocation.latitude;
            double longitude1 = currentLocation.longitude;

            double latitude2 = destLocation.latitude;
            double longitude2 = destLocation.longitude;

            double dLongitude = degreesToRadians(longitude2) - degreesToRadians(longitude1);
            double dLatitude1 = degreesToRadians(latitude1);
            double dLatitude2 = degreesToRadians(latitude2);

            // Example: from (0, 0) to (0, 1), y is sin(1°) and x is 0, so atan2 gives 90°, due
            // east.
            double y = Math.sin(dLongitude) * Math.cos(dLatitude2);
            double x = Math.cos(dLatitude1) * Math.sin(dLatitude2) - Math.sin(dLatitude1) * Math.cos(dLatitude2) * Math.cos(dLongitude);
            double radiansBearing = Math.atan2(y, x);

            double mBearing = radiansToDegrees(radiansBearing);

            // atan2 returns -180 to 180. Adding 360 to a negative result maps it into 0 to 360, so
            // due west, -90, becomes 270.
            if (mBearing < 0) {
                return 360.0 + mBearing;
            } else {
                return mBearing;
            }
        } else {
            return 0d;
        }
    }

    private static boolean isTomorrow(Date d) {
        Date now = new Date();

        Calendar calendarNow = Calendar.getInstance();
        calendarNow.setTimeInMillis(now.getTime());
        // Adding through Calendar handles month and year rollover, so on the last day of a month,
        // "tomorrow" is day 1 of the next month.
        calendarNow.add(Calendar.DAY_OF_MONTH, 1);

        Calendar calendarGiven = Calendar.getInstance();
        calendarGiven.setTimeInMillis(d.getTime());

        int dNow = calendarNow.get(Calendar.DAY_OF_MONTH);
        int mNow = calendarNow.get(Calendar.MONTH);
        int yNow = calendarNow.get(Calendar.YEAR);
        int dGiv = calendarGiven.get(Calendar.DAY_OF_MONTH);
        int mGiv = calendarGiven.get(Calendar.MONTH);
        int yGiv = calendarGiven.get(Calendar.YEAR);

        return ((dGiv == dNow) && (mGiv == mNow) && (yGiv == yNow));
    }

    /**
     * Output is a square with sides equal to the shorter side of the source, holding a circle of
     * that diameter. The source is drawn at its top-left corner without centring, so a wide image
     * keeps its left part.
     */
    public static Bitmap toCircleBitmap(final Bitmap bitmap) {
        final Bitmap output;

        if (bitmap.getWidth() > bitmap.getHeight()) {
            output = Bitmap.createBitmap(bitmap.getHeight(),
                    bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        } else {
            output = Bitmap.createBitmap(bitmap.getWidth(),
                    bitmap.getWidth(), Bitmap.Config.ARGB_8888);
        }

        final Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        float r = 0;

        if (bitmap.getWidth() > bitmap.getHeight()) {
            // Integer division before the float assignment: a 101-pixel side gives a radius of 50.
            r = bitmap.getHeight() / 2;
        } else {
            r = bitmap.getWidth() / 2;
        }

        paint.setAntiAlias(true);
        // Clears the output to fully transparent so only the circle receives pixels.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawCircle(r, r, r, paint);
        // SRC_IN keeps source pixels only where the circle was painted, so the circle works as a
        // mask and its grey colour never shows.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    @SuppressLint({"NewApi", "ObsoleteSdkInt"})
    public static boolean isValidEmail(String targetEmail) {
        if (targetEmail == null || targetEmail.length() <= 5) {
            return false;
        }
        return android.util.Patterns.EMAIL_ADDRESS.matcher(targetEmail).matches();
    }

    public static String getOSVersion() {
        // Same value as getOsVersion: the release string.
        return getOsVersion();
    }

    public static void showToast(String message) {
        // Short toast through showShortToast; showMessage does the same.
        showShortToast(message);
    }

    public static void showMessage(String message) {
        showShortToast(message);
    }

    public static void showErrorMessage(String message) {
        // Errors use the long toast duration, so they stay on screen longer than showToast
        // messages.
        showLongToast(message);
    }

    public static void hideKeyboardNow(Activity activity) {
        hideKeyboard(activity);
    }

    public static void makePhoneCall(Activity activity, String phoneNumber, String origin) {
        // makePhoneCall and startCall both forward unchanged to callPhone, including its feature
        // check and analytics event.
        callPhone(activity, phoneNumber, origin);
    }

    public static void startCall(Activity activity, String phoneNumber, String origin) {
        callPhone(activity, phoneNumber, origin);
    }

    public static int dpToPx(Activity activity, int dp) {
        // Truncates like convertDpToPx, unlike scaleDpToPixels, which rounds.
        return convertDpToPx(activity, dp);
    }

    public static byte[] bitmapToBytes(Bitmap bitmap) {
        // Always JPEG at quality 100; null on failure.
        return bitmapToJpegBytes(bitmap);
    }

    /** First and last name joined by a space; either may be missing. */
    public static String getFullName(String firstName, String lastName) {
        String first = firstName == null ? "" : firstName.trim();
        String last = lastName == null ? "" : lastName.trim();
        // The outer trim drops the joining space when one part is empty, so (null, "B") gives "B"
        // and two nulls give an empty result.
        return (first + " " + last).trim();
    }

    public static String getNameInitials(String firstName, String lastName) {
        return getInitials(firstName, lastName);
    }

    /** A random key of 32 hexadecimal characters. */
    public static String getRandomKey() {
        // Removing the four hyphens from the 36-character UUID leaves the 32 hex digits.
        return UUID.randomUUID().toString().replace("-", "");
    }

    @SuppressWarnings("deprecation")
    public static boolean isConnected(Context context) {
        android.net.ConnectivityManager manager = context == null ? null
                : (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null context, manager or active network gives false. A network that is only connecting
        // also gives false, because isConnected needs an established connection.
        android.net.NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String dateToStringWithFormat(Date date, String format) {
        // Device zone and locale; throws on a null date or an invalid pattern.
        return formatDate(date, format);
    }

    public static String getGMTStringDateWithFormat(Date date, String format) {
        // GMT with an English locale; null on failure.
        return formatDateGmt(date, format);
    }

    /** The date as the server takes it, in UTC (yyyy-MM-dd'T'HH:mm:ss'Z'). */
    /** The date in UTC with the given pattern. */
    public static String formatDateUtc(Date date, String pattern) {
        // Overloads the one-argument formatDateUtc but uses the caller's pattern and returns null
        // on failure, while the one-argument form returns an empty result.
        return formatDateGmt(date, pattern);
    }

    public static String formatServerDate(Date date) {
        // formatServerDate, formatRequestDate and formatActiveDate give identical output: second
        // precision with a literal Z.
        return formatDateUtc(date);
    }

    public static String formatRequestDate(Date date) {
        return formatDateUtc(date);
    }

    public static String formatActiveDate(Date date) {
        return formatDateUtc(date);
    }

    public static String formatIsoDateTime(Date date) {
        // Adds milliseconds, such as ...T14:30:00.123Z, in GMT.
        return formatDateGmt(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    }

    public static Map<String, ?> jsonToMap(String json) {
        // Null or empty JSON gives null, and malformed JSON throws from Gson.
        return parseJsonToMap(json);
    }

    /** A JSON object's fields as event properties. */
    public static Map<String, ?> toEventParams(String json) {
        // Same parse as jsonToMap, so nested objects stay as maps and numbers become Double.
        return parseJsonToMap(json);
    }

    public static String mapToJson(Map<String, ?> map) {
        // A null map gives an empty result, not "null"; toJsonString behaves the same.
        return toJson(map);
    }

    public static String toJsonString(Map<String, ?> map) {
        return toJson(map);
    }

}
