/*
 * Base activity that keeps a static count of started activities and the last one started, and runs
 * app-wide startup work when the count goes from 0 to 1. That work reads an upgrade config and
 * schedules a hard or soft upgrade dialog on the current activity. Each start registers local
 * receivers for connectivity and HTTP error codes, which drive a snackbar shared across
 * activities. A subscription receiver is active between onCreate or onResume and the next onPause.
 * Runtime permission requests store one callback that onRequestPermissionsResult calls once the
 * user answers.
 */
package co.soldario.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import co.soldario.R;

import com.google.android.material.snackbar.Snackbar;
import com.hypertrack.hyperlog.utils.HLDateTimeUtility;

import java.util.HashMap;
import java.util.Map;

import unnamed.ConfirmDialog;
import androidx.core.content.ContextCompat;
import unnamed.AppConfigStore;
import unnamed.FeatureFlags;
import unnamed.PreferenceStore;
import unnamed.StaticUtils;
import unnamed.Logger3;
import unnamed.PermissionResult;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.UserProfile;
import unnamed.SessionManager;
import unnamed.Analytics;
import unnamed.RuntimePermissions;
import unnamed.StartupHelper;
import unnamed.UserInformationHelper;
import unnamed.NetworkUtils;

public class BaseAppCompatActivity extends BaseActivity {

    /**
     * Incremented in onStart and decremented in onStop; reaching 1 triggers startup work and
     * reaching 0 triggers saveLogFile.
     */
    public static int activeCount = 0;
    /**
     * Set in onStart to the activity that started last; the static dialog listener, the upgrade
     * dialog and the loading-view methods act on it.
     */
    public static Activity currentActivity;
    private static final String appName = NetworkUtils.getString(R.string.app_name);
    public static final String smsPermissionMessage = "Please allow " + appName + " to access your SMS from setting";
    private View loadingView;
    /**
     * Static so that dismissSnackbar can hide a snackbar shown by any activity.
     */
    private static Snackbar snackbar;
    /**
     * Chooses a 5000 ms instead of 1800 ms delay before the upgrade dialog; no shown code changes
     * it from false.
     */
    private static boolean upgradeDelayed = false;
    private static ConfirmDialog upgradeDialog;
    /**
     * Blocks a second upgrade dialog while one is showing; cleared by the dialog listener and in
     * onDestroy.
     */
    private static boolean upgradeDialogShowing = false;
    /**
     * Number of launches that must pass before a soft upgrade dialog is offered again, read from
     * the config's launchCount.
     */
    private static int launchCountLimit = 0;
    /**
     * Launch count stored in preferences plus one, compared against launchCountLimit in
     * displayUpgradeDialog.
     */
    private int upgradeLaunchCount;
    private UserProfile currentUser;
    private SubscriptionBroadcastReceiver subscriptionReceiver;
    private LocalInternetConnectionCheckReceiver internetReceiver;
    private LocalErrorStatusCodeReceiver errorStatusReceiver;
    private final String hardUpdateType = "hard";
    private final String softUpdateType = "soft";
    private final String noUpdateType = "none";
    private boolean snackbarSuppressed = false;

    public BaseAppCompatActivity() {
        super();
    }

    /**
     * Undoes registerLocalReceivers; onStart creates new receiver instances, so the start and stop
     * calls must stay paired.
     */
    private void unregisterLocalReceivers() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(internetReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(errorStatusReceiver);
    }

    /**
     * The null check stops a second unregister when onPause and then onDestroy both run; clearing
     * the field lets registerSubscriptionReceiver create a new receiver.
     */
    private void unregisterSubscriptionReceiver() {
        if (subscriptionReceiver == null) {
            return;
        }
        Log.i("SubscriptionUtil", "Subscription UnRegister : " + subscriptionReceiver.toString());
        LocalBroadcastManager.getInstance(this).unregisterReceiver(subscriptionReceiver);
        subscriptionReceiver = null;
    }
    public static void setSnackbar(Snackbar s) {
        snackbar = s;
    }

    /**
     * Below API 23 the status bar turns gray, because the light-status-bar flag for dark icons
     * exists only from API 23; from 23 up it is white with dark icons.
     */
    private void configureStatusBar() {
        Window window = getWindow();

        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // finally change the color
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            window.setStatusBarColor(Color.GRAY);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(Color.WHITE);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Reads appUpgrade.android.hard and .soft as version codes held in strings. The hard check
     * wins: with current version 40, hard 42 and soft 45 the type is hard. A value of 0 turns that
     * check off. A missing or non-numeric value throws, and the catch leaves no dialog scheduled.
     */
    private void checkAppUpgrade() {

        Map<String, Object> configMap = AppConfigStore.getInstance().getConfig();

        try {
            Map<String, Object> stringObjectMap = (Map<String, Object>) configMap.get("appUpgrade");
            if (stringObjectMap != null) {
                String messageType = null;
                String messageBody = null;
                Map<String, String> androidMap = (Map<String, String>) stringObjectMap.get("android");
                if (androidMap != null) {
                    int hardUpdate = Integer.parseInt(androidMap.get("hard"));
                    int softUpdate = Integer.parseInt(androidMap.get("soft"));
                    int currentVersion = NetworkUtils.getVersionCode(this);

                    if (hardUpdate != 0 && currentVersion <= hardUpdate) {
                        messageType = "hard";
                    } else if (softUpdate != 0 && currentVersion <= softUpdate) {
                        messageType = "soft";
                    }
                }

                if (messageType != null && messageType.equalsIgnoreCase("hard")) {
                    messageBody = (String) stringObjectMap.get("hard_message");
                } else if (messageType != null) {
                    messageBody = (String) stringObjectMap.get("soft_message");
                    Number launchCount = (Number) stringObjectMap.get("launchCount");
                    if (launchCount != null) {
                        launchCountLimit = launchCount.intValue();
                        // The stored count defaults to the limit, so the first time the count is
                        // limit plus one and the dialog shows. With limit 3, after the count is
                        // reset to 0, later launches give 1, 2, 3, and the third launch shows it
                        // again.
                        upgradeLaunchCount = 1 + PreferenceStore.getInstance().getInt("appUpgradeLaunchCount", launchCountLimit);
                        PreferenceStore.getInstance().putInt("appUpgradeLaunchCount", upgradeLaunchCount);
                    }
                }

                final String upgradeMessageBody = messageBody;
                final String upgradeMessageType = messageType;
                String title = (String) stringObjectMap.get("title");

                // The dialog is scheduled only when a type, a title and the matching message are
                // all present.
                if (upgradeMessageType != null && title != null && upgradeMessageBody != null) {
                    final String finalTitle = title;
                    // The Handler uses the looper of the thread running onStart, so the delayed
                    // dialog runs on the UI thread.
                    Handler handler = new Handler();
                    if (upgradeDelayed) {
                        handler.postDelayed(() -> showUpgradeDialog(this, upgradeMessageType, finalTitle, upgradeMessageBody), 5000);
                    } else {
                        handler.postDelayed(() -> showUpgradeDialog(this, upgradeMessageType, finalTitle, upgradeMessageBody), 1800);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dismissSnackbar() {
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }
    }

    private void initStartupState() {
        StartupHelper.initialize(this, true);
    }

    /**
     * Connect and disconnect actions share one receiver; errorStatusCode goes to a second
     * receiver.
     */
    private void registerLocalReceivers() {
        internetReceiver = new LocalInternetConnectionCheckReceiver();
        errorStatusReceiver = new LocalErrorStatusCodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("localInternetDisconnected");
        filter.addAction("localInternetConnected");
        LocalBroadcastManager.getInstance(this).registerReceiver(internetReceiver, filter);
        LocalBroadcastManager.getInstance(this).registerReceiver(errorStatusReceiver, new IntentFilter("errorStatusCode"));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        configureStatusBar();
        Log.i("SubscriptionUtil", "onCreate");
        // Registered here and again in onResume, because onPause unregisters it; the null check in
        // the register method prevents doubles.
        registerSubscriptionReceiver();
    }

    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();
            Log.i("SubscriptionUtil", "onDestroy");
            unregisterSubscriptionReceiver();
            // Reset so that a later activity can show the upgrade dialog.
            upgradeDialogShowing = false;
        } catch(Exception ignored) {}
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterSubscriptionReceiver();
    }

    /**
     * A null callback is ignored; only isGranted decides which method runs.
     */
    private static void handlePermissionResult(PermissionCallback callback, PermissionResult permission) throws Throwable {
        if (permission.isGranted()) {
            if (null != callback)
                callback.onGranted();

        } else {
            if (null != callback)
                callback.onDenied();
        }
    }

    /**
     * A single slot: the latest request* call replaces it, and onRequestPermissionsResult reports
     * to whichever callback is stored.
     */
    PermissionCallback permissionCallback;

    public interface PermissionCallback {
        void onDenied();

        void onGranted();
    }

    /**
     * Request code 3007; below API 23, or when the permission is already held, onGranted runs at
     * once without a prompt.
     */
    public void requestContactsPermission(PermissionCallback callback) {
        permissionCallback = callback;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasPermission(Manifest.permission.READ_CONTACTS)) {
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 3007);
            } else {
                if (null != callback)
                    callback.onGranted();
            }
        } else {
            if (null != callback)
                callback.onGranted();
        }
    }

    /**
     * A prompt is shown only from API 23 through 32; on any other level onGranted runs at once.
     * Request code 3005.
     */
    public void requestStoragePermission(PermissionCallback callback) {
        permissionCallback = callback;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 3005);
            } else {
                if (null != callback)
                    callback.onGranted();
            }
        } else {
            if (null != callback)
                callback.onGranted();
        }
    }

    /**
     * Request code 3009; otherwise the same flow as the contacts request.
     */
    public void requestPhonePermission(PermissionCallback callback) {
        permissionCallback = callback;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasPermission(Manifest.permission.CALL_PHONE)) {
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 3009);
            } else {
                if (null != callback)
                    callback.onGranted();
            }
        } else {
            if (null != callback)
                callback.onGranted();
        }
    }

    /**
     * On API 33 and above, if the permission is already granted, onGranted is called at once.
     */
    public void requestNotificationPermission(PermissionCallback callback) {
        permissionCallback = callback;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!hasPermission(Manifest.permission.POST_NOTIFICATIONS)) {
                requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 3011);
            } else {
                if (null != callback) callback.onGranted();
            }
        } else {
            if (null != callback) callback.onGranted();
        }
    }

    /**
     * Location goes through RuntimePermissions instead of requestPermissions, and
     * permissionCallback is not updated. The given callback runs once: onGranted for the first
     * permission granted (approximate location grants coarse only), else onDenied for coarse.
     */
    @SuppressLint("CheckResult")
    public void requestLocationPermission(PermissionCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                // A one-element array lets the lambda set the flag, so the callback runs at most
                // once for both permissions.
                final boolean[] handled = {false};
                new RuntimePermissions(this).requestEach(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                        .subscribe(permission -> {
                            if (!handled[0] && (permission.isGranted()
                                    || Manifest.permission.ACCESS_COARSE_LOCATION.equals(permission.getName()))) {
                                handled[0] = true;
                                handlePermissionResult(callback, permission);
                            }
                        });
            } else {
                if (null != callback)
                    callback.onGranted();
            }
        } else {
            if (null != callback)
                callback.onGranted();
        }
    }

    /**
     * Below API 23 permissions are granted at install, so this returns true without checking.
     */
    public boolean hasPermission(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Names the file alias_androidId/time.txt, or _androidId/time.txt with no user; it runs when
     * the last started activity stops.
     */
    private void saveLogFile() {
        String fileName = "_" + StaticUtils.getAndroidId(this) + "/" + HLDateTimeUtility.getCurrentTime() + ".txt";
        UserProfile user = UserInformationHelper.getInstance().getCurrentUser();

        if (user != null)
            fileName = user.getUserIdAlias() + "_" + StaticUtils.getAndroidId(this) + "/" + HLDateTimeUtility.getCurrentTime() + ".txt";
        Logger3.writeLogFile(this, fileName, false);
    }

    /**
     * The null check keeps one registration when both onCreate and onResume call this.
     */
    private void registerSubscriptionReceiver() {
        if (subscriptionReceiver == null) {
            subscriptionReceiver = new SubscriptionBroadcastReceiver();
            Log.i("SubscriptionUtil", "Subscription Register : " + subscriptionReceiver);
            LocalBroadcastManager.getInstance(this).registerReceiver(subscriptionReceiver, new IntentFilter("show_subscription"));
        }
    }

    public class SubscriptionBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("show_subscription")) {

                String url = intent.getStringExtra("url");
                String event = intent.getStringExtra("event");
                // Passes the intent's url and event extras, which may be null, to showSubscription
                // with this activity's fragment manager.
                FeatureFlags.Companion.showSubscription(getSupportFragmentManager(), url, event);
            }
        }
    }

    public class LocalInternetConnectionCheckReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // A disconnect shows an indefinite snackbar unless this activity suppresses it; a
            // connect dismisses the shared snackbar either way.
            if (intent.getAction().equals("localInternetDisconnected") && !isSnackbarSuppressed(BaseAppCompatActivity.this)) {
                showSnackbar(BaseAppCompatActivity.this, getString(R.string.internet_not_available), true);
            } else if (intent.getAction().equals("localInternetConnected")) {
                dismissSnackbar();
            }
        }
    }

    public class LocalErrorStatusCodeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Any current snackbar is dismissed first. Codes 400 to 499 show the bad-request text
            // and 500 or more the server-error text, each for 5 s; other codes such as 200 only
            // clear it. An intent without status_code does nothing.
            if (intent.getAction().equals("errorStatusCode") && intent.hasExtra("status_code")) {
                dismissSnackbar();
                if (intent.getIntExtra("status_code", 0) >= 400 &&
                        intent.getIntExtra("status_code",0) < 500) {
                    showSnackbar(BaseAppCompatActivity.this, getString(R.string.str_bad_request), false);
                } else if (intent.getIntExtra("status_code", 0) >= 500) {
                    showSnackbar(BaseAppCompatActivity.this, getString(R.string.str_internal_server_error), false);
                }
            }
        }
    }

    /**
     * Static, so it relies on the static currentActivity and upgradeDialog. Whichever button is
     * pressed, the stored launch count resets to 0, the showing flag clears and the dialog closes;
     * only Update opens the store, and only if the activity is not finishing.
     */
    private static final ConfirmDialog.ConfirmListener upgradeDialogListener = (i, dialog) -> {
        switch (i) {
            case R.id.dialog_ok_btn:
                if (currentActivity != null && !currentActivity.isFinishing()) {
                    logUpgradeEvent("Update Now Clicked");
                    NetworkUtils.openAppStore(currentActivity);
                }
                break;
            case R.id.dialog_cancel_btn:
                logUpgradeEvent("Update - Not Now Clicked");
                break;
        }

        PreferenceStore.getInstance().putInt("appUpgradeLaunchCount", 0);
        upgradeDialogShowing = false;
        upgradeDialog.dismiss();
    };

    /**
     * The dialog is built on currentActivity rather than this instance and assigned to the static
     * field before the soft launch-count check. A soft dialog that is too early returns without
     * showing. Showing one resets the stored count. No negative text is set for a hard dialog, and
     * neither type can be cancelled by back press or an outside tap.
     */
    private void displayUpgradeDialog(String messageType, String title, String message) {
        if (currentActivity != null && !currentActivity.isFinishing()) {
            if (upgradeDialogShowing) {
                return;
            }
            upgradeDialog = new ConfirmDialog(currentActivity, upgradeDialogListener);
            upgradeDialog.setTitleText(title);
            upgradeDialog.setMessageText(message);

            if (messageType.equalsIgnoreCase("soft")) {
                upgradeDialog.setNegativeText("NOT NOW");
                // a soft update is only offered again after enough launches
                if (upgradeLaunchCount < launchCountLimit) {
                    return;
                }
                PreferenceStore.getInstance().putInt("appUpgradeLaunchCount", 0);
            }

            upgradeDialogShowing = true;
            upgradeDialog.setPositiveText("Update");
            upgradeDialog.setCancelable(false);
            upgradeDialog.show();

            if (messageType.equalsIgnoreCase("hard")) {
                logEvent("Show Hard Update");
            } else if (messageType.equalsIgnoreCase("soft")) {
                logEvent("Show Soft Update");
            }
        }
    }

    private static void logUpgradeEvent(String eventName) {
        logEvent(eventName);
    }

    /**
     * Sends the event with an empty parameter map.
     */
    private static void logEvent(String eventName) {
        HashMap param = new HashMap<>();
        Analytics.getInstance().logEvent(eventName, param);
    }

    /**
     * Returns quietly when the content view is missing. An infinite snackbar stays until
     * dismissed; otherwise it lasts 5000 ms. It replaces the static snackbar, and bottom gravity
     * with zero margins is applied only when the view sits in FrameLayout params.
     */
    private void displaySnackbar(String message, boolean infinite) {
        View rootView = findViewById(android.R.id.content);
        if (rootView == null) {
            Logger3.d("Snackbar", "Root view not found. Unable to show Snackbar.");
            return; // Exit the method if rootView is null
        }

        snackbar = Snackbar.make(rootView, message,
                infinite ? Snackbar.LENGTH_INDEFINITE : 5000);
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);

        // Cast LayoutParams only if they're of the expected type (FrameLayout.LayoutParams)
        if (sbView.getLayoutParams() != null) {
            ViewGroup.LayoutParams layoutParams = sbView.getLayoutParams();
            if (layoutParams instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
                params.setMargins(0, 0, 0, 0);
                params.gravity = Gravity.BOTTOM;
                sbView.setLayoutParams(params);
            }
        }

        sbView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.app_color)));
        sbView.setBackgroundTintMode(PorterDuff.Mode.SRC_IN);
        sbView.setBackgroundColor(NetworkUtils.getColor(R.color.app_color));

        try {
            if (snackbar != null) {
                snackbar.show();
            }
        } catch (Exception e) {
            Logger3.e("Snackbar", "Error accessing Snackbar: " + e.getMessage(), e);
        }
    }

    /**
     * Walks the results with index i matching permissions[i]. For code 3005, a grant at index 1 or
     * later returns before the callback. A grant of coarse location under codes other than 3004,
     * 3005 and 3007 returns without a callback. Other grants call onGranted and the loop goes on,
     * so a request for several permissions can call it more than once. The first denial calls
     * onDenied and stops the loop; with no callback the loop continues.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        int i = 0;
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                if (3004 == requestCode)
                    Logger3.info("BaseAppCompatActivity", "REQUEST_READ_SMS_PERMISSION Permission Granted");
                else if (3005 == requestCode) {
                    if (i == 0)
                        Logger3.info("BaseAppCompatActivity", "CAMERA Permission Granted");
                    else {
                        Logger3.info("BaseAppCompatActivity", "READ_EXTERNAL WRITE_EXTERNAL Permission Granted");
                        return;
                    }
                } else if (3007 == requestCode)
                    Logger3.info("BaseAppCompatActivity", "REQUEST_READ_CONTACT_PERMISSION Permission Granted");
                else {
                    String permission = permissions[i];
                    if (permission != null && permission.equalsIgnoreCase(Manifest.permission.ACCESS_COARSE_LOCATION))
                        return;
                    if (3008 == requestCode)
                        Logger3.info("BaseAppCompatActivity", "REQUEST_LOCATION_PERMISSION Permission Granted");
                    else if (3009 == requestCode)
                        Logger3.info("BaseAppCompatActivity", "REQUEST_PHONE_PERMISSION Permission Granted");
                    else if (3010 == requestCode) {
                        if (i == 0 || i == 1)
                            Logger3.info("BaseAppCompatActivity", "LOCATION Permission Granted");
                        else
                            Logger3.info("BaseAppCompatActivity", "READ_CONTACT Permission Granted");
                    } else if (3011 == requestCode)
                        Logger3.info("BaseAppCompatActivity", "REQUEST_NTIFICATION_PERMISSION Permission Granted");
                }
                if (null != permissionCallback)
                    permissionCallback.onGranted();
            } else if (result == PackageManager.PERMISSION_DENIED) {
                if (3004 == requestCode)
                    Logger3.info("BaseAppCompatActivity", "REQUEST_READ_SMS_PERMISSION Permission Denied");
                else if (3005 == requestCode) {
                    if (i == 0)
                        Logger3.info("BaseAppCompatActivity", "CAMERA Permission Denied");
                    else
                        Logger3.info("BaseAppCompatActivity", "READ_EXTERNAL WRITE_EXTERNAL Permission Denied");
                } else if (3007 == requestCode)
                    Logger3.info("BaseAppCompatActivity", "REQUEST_READ_CONTACT_PERMISSION Permission Denied");
                else if (3008 == requestCode)
                    Logger3.info("BaseAppCompatActivity", "REQUEST_LOCATION_PERMISSION Permission Denied");
                else if (3009 == requestCode)
                    Logger3.info("BaseAppCompatActivity", "REQUEST_PHONE_PERMISSION Permission Denied");
                else if (3010 == requestCode) {
                    if (i == 0 || i == 1)
                        Logger3.info("BaseAppCompatActivity", "LOCATION Permission Denied");
                    else
                        Logger3.info("BaseAppCompatActivity", "READ_CONTACT Permission Denied");
                } else if (3011 == requestCode)
                    Logger3.info("BaseAppCompatActivity", "REQUEST_NTIFICATION_PERMISSION Permission Denied");
                if (null != permissionCallback) {
                    permissionCallback.onDenied();
                    return;
                }
            }
            i++;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onStart sets currentActivity before onResume runs, so it is non-null here.
        Log.i("SubscriptionUtil", "onResume : " + currentActivity.toString());
        registerSubscriptionReceiver();
        // Offline with no suppression shows an indefinite snackbar; otherwise any shared snackbar
        // left by another activity is dismissed.
        if (!NetworkUtils.isNetworkAvailable(this) && !snackbarSuppressed)
            displaySnackbar(getString(R.string.internet_not_available), true);
        else
            dismissSnackbar();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // New receiver instances each start; onStop unregisters them.
        registerLocalReceivers();
        activeCount = activeCount + 1;
        // Set before checkAppUpgrade, so the delayed dialog and its listener use this activity.
        currentActivity = this;
        // Runs only for the first activity started when none were active, such as on launch or on
        // return from the background.
        if (activeCount == 1) {
            initStartupState();
            currentUser = UserInformationHelper.getInstance().getCurrentUser();
            if (null != currentUser) {
                String userIdAlias = currentUser.getUserIdAlias();
                if (null != userIdAlias)
                    SessionManager.getInstance().setUserIdAlias(userIdAlias);
                String userTypeAlias = currentUser.getUserTypeAlias();
                if (null != userTypeAlias)
                    SessionManager.getInstance().setUserTypeAlias(userTypeAlias);
            }
            SessionManager.getInstance().setAppInBackground(false);
            checkAppUpgrade();
        }
    }

    @Override
    protected void onStop() {
        // Receivers are unregistered before super.onStop, and a count of 0 means no activity of
        // this base class is started, so the log file is written.
        unregisterLocalReceivers();
        activeCount = activeCount - 1;
        if (activeCount == 0) {
            saveLogFile();
        }
        super.onStop();
    }

    /**
     * Only later connectivity events and onResume check this; a snackbar already showing stays.
     */
    public void setSnackbarSuppressed(boolean suppress) {
        snackbarSuppressed = suppress;
    }

    static boolean isSnackbarSuppressed(BaseAppCompatActivity activity) {
        return activity.snackbarSuppressed;
    }

    /**
     * Does nothing if currentActivity is null or finishing; it changes this instance's loadingView
     * on currentActivity's UI thread, and skips a null view.
     */
    public void showLoadingView() {
        if (currentActivity != null && !currentActivity.isFinishing()) {
            currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (loadingView != null) {
                        loadingView.setVisibility(View.VISIBLE);
                    }
                }
            });

        }
    }

    static View getLoadingView(BaseAppCompatActivity activity) {
        return activity.loadingView;
    }

    public void hideLoadingView() {
        if (currentActivity != null && !currentActivity.isFinishing()) {
            currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (getLoadingView(BaseAppCompatActivity.this) != null) {
                        getLoadingView(BaseAppCompatActivity.this).setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Called by the delayed runnables from checkAppUpgrade on the activity that scheduled them.
     */
    static void showUpgradeDialog(BaseAppCompatActivity activity, String upgradeType, String title, String message) {
        activity.displayUpgradeDialog(upgradeType, title, message);
    }

    static void showSnackbar(BaseAppCompatActivity activity, String message, boolean infinite) {
        activity.displaySnackbar(message, infinite);
    }

    static ConfirmDialog getUpgradeDialog() {
        return upgradeDialog;
    }

    static void setUpgradeDialogShowing(boolean showing) {
        upgradeDialogShowing = showing;
    }
}
