/*
 * Starts the application: onCreate runs a fixed chain of initializers covering logging, Firebase,
 * preferences with an encryption migration, Realm, caches, receivers, analytics, payments, a crash
 * handler, process lifecycle tracking and the image loader. Any exception from that chain is
 * reported, and the user is logged out. Static fields expose the instance and a shared preferences
 * file to the rest of the app, so the static helpers work only after onCreate has set them.
 * Process lifecycle events are forwarded to an AppStateHandler, and the class also supplies
 * WorkManager's configuration.
 */
package co.soldario.application;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import co.soldario.receiver.AlarmReceiver;
import co.soldario.receiver.NetworkConnectivityReceiver;
import co.soldario.receiver.SmsBroadcastReceiver;

import com.anupcowkur.reservoir.Reservoir;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.stripe.android.PaymentConfiguration;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppSignatureGenerator;
import unnamed.AppStateHandler;
import unnamed.AppUtils;
import unnamed.BackgroundManager;
import unnamed.ContextInitializer;
import unnamed.FcmTokenHandler;
import unnamed.FeatureFlags;
import unnamed.FeatureInitializer;
import unnamed.InstallationComponent;
import unnamed.InstallationHelper;
import unnamed.JsonUtil;
import unnamed.LocaleHelper;
import unnamed.LogoutManagerHelper;
import unnamed.Logger3;
import unnamed.PreferenceManager2;
import unnamed.PreferenceStore;
import unnamed.RemoteConfig;
import unnamed.ReferralTracker;
import unnamed.RideLogConfig;
import unnamed.RideRealmMigration;
import dagger.hilt.android.EntryPointAccessors;
import unnamed.SessionManager;
import unnamed.StripeKeyProvider;
import unnamed.TokenInitializer;
import unnamed.UserSession;
import unnamed.Analytics;
import unnamed.EventLogger;

public class MainApplication extends ComponentApplication implements DefaultLifecycleObserver,
        androidx.work.Configuration.Provider {

    static {
        // Runs once, when the class is loaded, before any instance exists.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Assigned by initSharedPreferences during initApp; savePhoneNumber and
     * markRidePreferenceShown dereference it, so calling them before then throws a
     * NullPointerException.
     */
    public static SharedPreferences sharedPreferences;
    public static long sessionStartMillis;
    /**
     * Wall-clock time recorded at the very start of initApp.
     */
    public static long startTimeMillis;
    public static final SmsBroadcastReceiver smsReceiver = new SmsBroadcastReceiver();
    /**
     * Set at the start of onCreate's try block; getAppContext and getInstance return null before
     * that.
     */
    private static MainApplication instance;
    /**
     * Read and written only under the instance lock, so it matches the real registration state and
     * prevents registering twice or unregistering a receiver that is not registered.
     */
    private boolean smsReceiverRegistered;
    /**
     * Created in initApp just before this object is added as a process lifecycle observer, so the
     * lifecycle callbacks only run once it exists.
     */
    private AppStateHandler lifecycleTracker;
    public InstallationHelper database;
    AppSignatureGenerator appSignature;

    /**
     * Builds the installation database reference at startup.
     */

    private void initDatabase() {
        // Resolves the InstallationComponent entry point from the application's component and
        // stores what its build method returns.
        database = EntryPointAccessors.fromApplication(getApplicationContext(), InstallationComponent.class).build();
    }

    /**
     * Picasso accepts setSingletonInstance only while no singleton exists yet, so this must run
     * before the first default Picasso lookup; it is the last step of initApp.
     */
    private void initPicasso() {
        File httpCacheDirectory = new File(getCacheDir(), "picasso-cache");
        // The cache limit is 500 × 1024 × 1024 = 524,288,000 bytes, which still fits in an int.
        Cache cache = new Cache(httpCacheDirectory, 500 * 1024 * 1024);

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cache(cache)
                .build();
        Picasso picasso = new Picasso.Builder(this)
                .downloader(new OkHttp3Downloader(okHttpClient))
                .build();
        Picasso.setSingletonInstance(picasso);
    }


    @AddTrace(name = "App_registerAppBroadcast")
    private void registerAppBroadcasts() {
        // The manual trace brackets both registrations, alongside the @AddTrace annotation.
        Trace _t = FirebasePerformance.startTrace("App_registerAppBroadcast");
        registerAlarmReceiver();
        registerNetworkReceiver();
        _t.stop();
    }

    /**
     * Used as the token task's failure listener; it prints the exception and logs its full stack
     * trace.
     */
    private static void logTokenFailure(Exception e) {
        e.printStackTrace();
        Logger3.error("MainApplication", "addOnFailureListener:  Fetching FCM registration token failed:  "
                + Log.getStackTraceString(e));
    }

    private void registerAlarmReceiver() {
        // The notification receiver is registered only on API 26 and above; older devices skip it
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AlarmReceiver alarmReceiver = new AlarmReceiver();
            IntentFilter notificationFilter = new IntentFilter();
            notificationFilter.addAction("android.media.action.DISPLAY_NOTIFICATION");
            // From API 33, runtime receivers must declare an export flag; NOT_EXPORTED accepts
            // broadcasts only from the system and this app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(alarmReceiver, notificationFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(alarmReceiver, notificationFilter);
            }
        }
    }

    private void registerNetworkReceiver() {

        NetworkConnectivityReceiver networkConnectivityReceiver = new NetworkConnectivityReceiver();
        IntentFilter networkFilter = new IntentFilter();
        // Unlike the alarm receiver, this one is registered on every API level.
        networkFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(networkConnectivityReceiver, networkFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(networkConnectivityReceiver, networkFilter);
        }
    }

    private void startTracking() {
        SessionManager.getInstance().startTracking();
    }

    private void stopTracking() {
        SessionManager.getInstance().stopTracking();
    }

    private void initSession() {
        AppUtils.initialize();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after the base context is attached, so the installer can use it; this happens
        // before onCreate.
        ContextInitializer.install(this);
    }

    @AddTrace(name = "App_setUpCrashlytics")
    private void setUpCrashlytics() {
        Trace _t = FirebasePerformance.startTrace("App_setUpCrashlytics");
        Logger3.getInstance().initCrashReporting(getAppContext());
        _t.stop();
    }

    @AddTrace(name = "App_sendUserLoginScreen")
    public static void logoutFromCrash() {
        Trace _t = FirebasePerformance.startTrace("App_sendUserLoginScreen");
        JSONObject jsonObject = new JSONObject();
        String userId = PreferenceManager2.getInstance().getUserId();
        if (userId != null) {
            try {
                jsonObject.put("userId", userId);
            } catch (JSONException e) {
                e.printStackTrace(System.err);
            }
        }
        EventLogger.getInstance(MainApplication.getAppContext()).logEvent("EVENT_USER_LOGOUT_FROM_CRASH", jsonObject);
        Analytics.getInstance().logEvent("EVENT_USER_LOGOUT_FROM_CRASH", AppUtils.toEventProperties(jsonObject.toString()));
        new LogoutManagerHelper().logout();
        PreferenceStore.getInstance().putBoolean("isEncryptionMigrationInProgress", false);
        _t.stop();
    }

    /**
     * A null number removes the key rather than storing null.
     */
    public static void savePhoneNumber(String phoneNumber) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        if (phoneNumber == null) {
            edit.remove("phoneNumber");
        } else {
            edit.putString("phoneNumber", phoneNumber);
        }
        // commit writes synchronously on the calling thread.
        edit.commit();
    }

    public static void markRidePreferenceShown() {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("isRidePreferenceScreenShown", true);
        edit.commit();
    }

    @AddTrace(name = "App_setupSharedPrefManager")
    private void setUpSharedPrefManager() {
        Trace _t = FirebasePerformance.startTrace("App_setupSharedPrefManager");
        // Creates the PreferenceStore singleton, backed by a file named after the package; every
        // getInstance call below depends on it.
        new PreferenceStore.Builder().setContext(this).
                setMode(Context.MODE_PRIVATE).setFileName(getPackageName()).build2();
        // The flag is still true only if a previous start died between setting and clearing it
        // around the migration, so the user is logged out. For example, if the process is killed
        // during migrate, the next start sees true, runs logoutFromCrash (which resets the flag),
        // and then checks isEncrypted again.
        if (PreferenceStore.getInstance().getBoolean("isEncryptionMigrationInProgress")) {
            logoutFromCrash();
        }
        if (!PreferenceStore.getInstance().getBoolean("isEncrypted")) {
            // The flag brackets migrate, so an interrupted migration is detectable on the next
            // launch.
            PreferenceStore.getInstance().putBoolean("isEncryptionMigrationInProgress", true);
            PreferenceStore.getInstance().migrate("isEncrypted");
            PreferenceStore.getInstance().putBoolean("isEncryptionMigrationInProgress", false);
        }
        _t.stop();
    }


    private void fetchFcmToken() {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        // On failure both this listener and the failure listener run, so the error
                        // is logged twice, with different messages.
                        if (!task.isSuccessful()) {
                            Logger3.error("MainApplication", "Fetching FCM registration token failed:  " +
                                    Log.getStackTraceString(task.getException()));
                            return;
                        }

                        // Get new FCM registration token
                        String fcmToken = task.getResult();
                        // Only a successful task reaches here; its token is passed on with this
                        // class's name as the source.
                        new FcmTokenHandler().sendToken(fcmToken, "MainApplication");
                    }
                })
                .addOnFailureListener(MainApplication::logTokenFailure);
    }

    @AddTrace(name = "App_generateAppSignature")
    private void generateAppSignature() {
        Trace _t = FirebasePerformance.startTrace("App_generateAppSignature");
        // Kept in a field so the generator outlives this call.
        appSignature = new AppSignatureGenerator(this);
        appSignature.generate();
        _t.stop();
    }

    /**
     * Returns null until onCreate has set the instance.
     */
    public static Context getAppContext() {
        return MainApplication.instance;
    }

    public static MainApplication getInstance() {
        return MainApplication.instance;
    }

    @Override
    @AddTrace(name = "App_onCreate")
    public void onCreate() {
        Trace _t = FirebasePerformance.startTrace("App_onCreate");
        // The parent's onCreate, which injects the component, runs outside the try, so injection
        // errors are not caught here.
        super.onCreate();
        try {
            // Set before initApp, because initializers such as initReservoirCache,
            // setUpCrashlytics and initStripe call getAppContext.
            MainApplication.instance = this;
            initApp();
        } catch (Exception e) {
            e.printStackTrace(System.err);
            Analytics.getInstance().logException(e, "MainApplication", "OnCreate");
            logoutFromCrash();
        }
        _t.stop();
    }

    @AddTrace(name = "App_init")
    private void initApp() {
        Trace _t = FirebasePerformance.startTrace("App_init");
        MainApplication.startTimeMillis = System.currentTimeMillis();
        Log.i("MainApplicationTest", "App Started");
        initSecurityUtils();
        initRideLog();
        initFirebase();
        setUpCrashlytics();
        initSharedPreferences();
        setUpSharedPrefManager();
        initRealm();
        initReservoirCache();
        initDatabase();
        initServices();
        registerAppBroadcasts();
        LocaleHelper.wrapContext(this, "en");
        TokenInitializer.init(UserSession.getInstance().getToken());
        initGoogleAdWords();
        initAnalytics();
        initStripe();
        generateAppSignature();
        initSession();
        setUpCrashHandler();
        fetchFcmToken();
        initLifecycleTracker();
        registerProcessLifecycle();
        startTracking();
        initFeatures();
        initAppModule();
        initPicasso();
        Log.i("MainApplicationTest", "App Initialized");
        _t.stop();
    }

    @AddTrace(name = "App_initAnalyticsHandler")
    private void initAnalytics() {
        Trace _t = FirebasePerformance.startTrace("App_initAnalyticsHandler");
        Analytics.getInstance().init(this);
        _t.stop();
    }

    private void initLifecycleTracker() {
        lifecycleTracker = new AppStateHandler();
    }

    private void setUpCrashHandler() {
        // The previous handler is captured before being replaced, so every crash the new handler
        // does not absorb is passed on to it.
        final Thread.UncaughtExceptionHandler defaultUEH = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                // Map rendering crashes on GL threads are reported by broadcast instead of crashing the app
                if(ex instanceof NullPointerException && thread.getName().startsWith("GLThread")){
                    Logger3.error("MainApplication", Log.getStackTraceString(ex));
                    StackTraceElement[] stackTraceElements = ex.getStackTrace();
                    for(StackTraceElement element : stackTraceElements) {
                        if(element.getClassName().contains("maps")) {
                            Logger3.debug("MainApplication", "maps crash found");
                            // setPackage limits delivery to receivers inside this app's package.
                            sendBroadcast(new Intent("maps_crash").setPackage("co.soldario"));
                            return;
                        }
                    }
                }
                defaultUEH.uncaughtException(thread, ex);
            }
        });
    }

    private void initAppModule() {
        BackgroundManager.INSTANCE.init(this);
    }

    private void initFirebase() {
        FirebaseApp.initializeApp(this);
    }

    private void initServices() {
        ReferralTracker.getInstance().connectInstallReferrer(this);
    }

    private void initFeatures() {
        FeatureInitializer.INSTANCE.init();
    }


    private void registerProcessLifecycle() {
        // Registering after the process is already created means ProcessLifecycleOwner replays
        // ON_CREATE at once; later pause and stop events arrive only after a short delay once the
        // last activity goes.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        // Each lifecycle callback forwards the event to the tracker unchanged.
        lifecycleTracker.onAppCreate();
    }

    @AddTrace(name = "App_initRealm")
    private void initRealm() {
        Trace _t = FirebasePerformance.startTrace("App_initRealm");
        Realm.init(this);
        // The default configuration uses schema version 61 and runs RideRealmMigration when the
        // stored schema is older, so any model change needs that number raised and a matching
        // migration step, or Realm fails when it opens the file. Reads and writes are allowed on
        // the UI thread.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("soldaRioRealm.realm").allowWritesOnUiThread(true).allowQueriesOnUiThread(true).schemaVersion(61L).migration(new RideRealmMigration()).build());
        _t.stop();
    }

    @AddTrace(name = "App_initReservoirCache")
    public static void initReservoirCache() {
        Trace _t = FirebasePerformance.startTrace("App_initReservoirCache");
        try {
            // 31,457,280 bytes is 30 × 1024 × 1024. Init errors are swallowed so startup continues
            // without the cache. The method is static and uses getAppContext, so it needs the
            // instance to be set.
            Reservoir.init(getAppContext(), 31457280L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        _t.stop();
    }

    @AddTrace(name = "App_initSecurityUtils")
    private void initSecurityUtils() {
        Trace _t = FirebasePerformance.startTrace("App_initSecurityUtils");
        // Runs first in initApp because later steps read log settings and the token from
        // UserSession.
        UserSession.getInstance().init();
        _t.stop();
    }

    @AddTrace(name = "App_initGoogleAdWords")
    private void initGoogleAdWords() {
        Trace _t = FirebasePerformance.startTrace("App_initGoogleAdWords");
        // Logs the full remote config as JSON once, at startup.
        Logger3.info("MainApplication", "Application Created : "
                + JsonUtil.toJson(RemoteConfig.Companion.getInstance().getConfig()));
        _t.stop();
    }

    @AddTrace(name = "App_initSharedPreference")
    private void initSharedPreferences() {
        Trace _t = FirebasePerformance.startTrace("App_initSharedPreference");
        // "MyPrefs" is a separate private file from the PreferenceStore file named after the
        // package.
        MainApplication.sharedPreferences = getSharedPreferences("MyPrefs",
                MODE_PRIVATE);
        _t.stop();
    }

    private void initStripe() {
        String stripeKey = StripeKeyProvider.getInstance().getKey();
        // Stripe is set up only when payments are enabled and the key is non-empty;
        // TextUtils.isEmpty treats both null and "" as empty.
        if (FeatureFlags.getInstance().isPaymentEnabled(getAppContext()) && !TextUtils.isEmpty(stripeKey)) {
            Logger3.info("MainApplication", "Initialising stripe payment gateway");
            com.stripe.android.PaymentConfiguration.init(getApplicationContext(), stripeKey);
        }
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        lifecycleTracker.onAppResume();
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        lifecycleTracker.onAppPause();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        lifecycleTracker.onAppStop();
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated process environments, not on production
        // devices.
        Analytics.getInstance().shutdown();
        Logger3.info("MainApplication", "Application Terminated");
        super.onTerminate();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        stopTracking();
        lifecycleTracker.onAppDestroy();
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        lifecycleTracker.onAppStart();
    }

    @AddTrace(name = "App_initsRideLog")
    public void initRideLog() {
        Trace _t = FirebasePerformance.startTrace("App_initsRideLog");
        Logger3.init(this);
        Logger3.setApplication(this);
        Logger3.setLogLevel(2);
        // The remote log target comes from UserSession, which initSecurityUtils must already have
        // initialized.
        Logger3.configureRemote(UserSession.getInstance().getLogEndpoint(),
                UserSession.getInstance().getLogApiKey(),
                UserSession.getInstance().getLogAppId(),
                UserSession.getInstance().getLogSecret());
        Logger3.setMode(RideLogConfig.MODE);
        _t.stop();
    }


    @SuppressLint({"UnspecifiedRegisterReceiverFlag"})
    public void registerSmsReceiver() {
        // Locking on the instance makes the check and the registration one atomic step across
        // threads.
        synchronized (MainApplication.this) {
            if (!smsReceiverRegistered) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // SMS Retriever broadcasts come from Google Play services, another app, so on
                    // API 33+ the receiver must be exported.
                    getApplicationContext().registerReceiver(smsReceiver,
                            new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), ContextCompat.RECEIVER_EXPORTED);
                } else {
                    getApplicationContext().registerReceiver(smsReceiver,
                            new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
                    );
                }
                smsReceiverRegistered = true;
            }
        }
    }

    /**
     * WorkManager's configuration: WorkManager initialises itself with it on its first use (the
     * background location ping), as no startup provider does it here; the app's own process runs
     * the work.
     */
    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        // Work runs in the process named after the package, which is the app's main process.
        return new androidx.work.Configuration.Builder().setDefaultProcessName(getPackageName()).build();
    }

    public void unregisterSmsReceiver() {
        synchronized (MainApplication.this) {
            if (smsReceiverRegistered) {
                // Unregisters only when the flag shows a registration, then clears the flag so
                // registerSmsReceiver can register again.
                getApplicationContext().unregisterReceiver(smsReceiver);
                smsReceiverRegistered = false;
            }
        }
    }
}
