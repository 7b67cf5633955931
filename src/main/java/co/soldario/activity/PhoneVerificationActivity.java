/*
 * Verifies a phone number with a PIN. It reads the number and server request code from intent
 * extras and listens for an SMS code through the SMS Retriever and the application's shared
 * receiver. The PIN is submitted when its fourth character is typed or when the verify button is
 * tapped. On success, verifyCallback stores the session and logs analytics; for a valid profile it
 * then runs follow-up requests and opens the next screen. Results go back to the caller as 150
 * after the next screen returns and as 101 when the user backs out. Resending a code stores the
 * pending registration in PreferenceStore, and leaving through the toolbar removes those keys.
 */
package co.soldario.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import co.soldario.Exception.SoldarioException;
import co.soldario.R;
import co.soldario.application.MainApplication;
import co.soldario.googlesignin.view.ui.GoogleSignInActivity;
import co.soldario.home.HomeActivity;
import co.soldario.receiver.SmsBroadcastReceiver;
import co.soldario.ridepreference.view.ui.OnboardingRidePreferenceActivity;
import co.soldario.subscription.viewmodel.SubscriptionMainViewModel;
import co.soldario.workemail.enteremail.view.ui.WorkEmailActivity;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.Task;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import me.philio.pinentry.PinEntryView;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Analytics;
import unnamed.AttributionTracker;
import unnamed.AuthHolder;
import androidx.core.graphics.BlendModeCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.content.ContextCompat;
import unnamed.ErrorReporter;
import unnamed.EventLogger;
import unnamed.InstallationHelper;
import unnamed.Logger3;
import unnamed.NetworkUtils;
import unnamed.PhoneVerifier;
import unnamed.PreferenceStore;
import unnamed.RideMapper;
import unnamed.RidePreferenceManager;
import unnamed.RideRoute;
import unnamed.ProfileResultCallback;
import unnamed.SendCodeCallback;
import unnamed.SessionManager;
import unnamed.StaticUtils;
import unnamed.SubscriptionHolder;
import unnamed.UserInformationHelper;
import unnamed.UserProfile;
import unnamed.UserSettingsRepository;

/**
 * Implements OnCodeListener so the application's shared SMS receiver can push a retrieved code
 * straight into the PIN field.
 */
public class PhoneVerificationActivity extends PhoneVerificationActivityInjectorBase implements
        View.OnClickListener, SmsBroadcastReceiver.OnCodeListener
{
    PhoneVerifier     phoneVerifier;
    UserSettingsRepository signInHelper;

    private View          loadingView3;
    /**
     * Server id for the current code request, sent along with the PIN; a successful resend
     * replaces it. It is unrelated to the activity request code 150.
     */
    private String        requestCode;
    private String        phoneNumber;
    private String        mobileCode;
    private String        countryCode;
    private Activity      activity;
    private SmsRetrieverClient smsRetrieverClient;
    private PinEntryView  pinEntryView;
    private String        verificationPin;
    /**
     * Stays null until verifyCallback succeeds; navigateToNextScreen and setUserAttributes
     * dereference it, so they run only after a profile has arrived.
     */
    private UserProfile   currentUser3;
    /**
     * When true, the ride-preference branches of navigateToNextScreen are skipped.
     */
    private boolean       fromUsNewVersion;

    @Override
    @AddTrace(name = "PhoneVerify_onCreate")
    protected void onCreate(final Bundle savedInstanceState)
    {
        // The trace is stopped on both exit paths of onCreate, the early return and the normal
        // end.
        Trace fp = FirebasePerformance.startTrace("PhoneVerify_onCreate");

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_v2);
        activity = this;

        // initScreen must run first because it binds loadingView3 and pinEntryView, which the
        // callbacks, watcher and SMS listener all use.
        initScreen();
        readIntentExtras();
        startSmsRetriever2();
        // startSmsRetriever2 has already assigned smsRetrieverClient; this call replaces it with a
        // new client from SmsRetriever.getClient.
        createSmsRetrieverClient();

        // Without a phone number the heading cannot be built, so the pending registration keys are
        // removed and the screen ends with result 101 through onBackPressed.
        if (phoneNumber == null)
        {
            exitScreen();
            fp.stop();
            return;
        }

        setHeadingDescription();
        setUpToolbar();
        fp.stop();

    }

    private void setUpToolbar()
    {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        if (null != getSupportActionBar())
        {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        if (mToolbar.getNavigationIcon() != null)
        {
            mToolbar.getNavigationIcon().setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(this,R.color.black), BlendModeCompat.SRC_ATOP));
        }
        mToolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    private void setHeadingDescription()
    {
        // indexOf finds the number right after the fixed prefix, which is 45 characters long, so
        // the colour and bold spans cover positions 45 to 45 plus the number's length, end
        // exclusive.
        String fullText = "Hang on a sec, you will receive a message on "+phoneNumber+" and we will automatically verify";
        SpannableString spannableString = new SpannableString(fullText);
        int startIndex = fullText.indexOf(phoneNumber);

        spannableString.setSpan(new ForegroundColorSpan(NetworkUtils.getColor(R.color.app_color)),
                startIndex,startIndex+phoneNumber.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex+phoneNumber.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AppCompatTextView tvHeadingDescription = findViewById(R.id.heading_description);
        tvHeadingDescription.setText(spannableString);
    }

    private void setUserAttributes()
    {
        String userId = UserInformationHelper.getInstance()
                .getCachedUserIdValue();
        String userType = UserInformationHelper.getInstance()
                .getCachedUserTypeValue();
        String userPhoneNumber = UserInformationHelper.getInstance()
                .getUserPhoneNumber();
        // The installation record is updated only when a cached user id exists; its email comes
        // from the verified profile.
        if (userId != null)
        {
            InstallationHelper database = MainApplication.getInstance()
                    .database;
            database.setUserId(userId);
            database.setUserName(userPhoneNumber);
            database.setPhone(phoneNumber);
            database.setEmail(currentUser3.getEmailAlias());
            database.saveInstallation("PhoneVerificationActivity");
        }
    }

    private void sendInstallAttribution()
    {
        AttributionTracker.getInstance()
                .trackEvent("Kochava_User_Install_Attribution");

    }

    private void trackNewUserRegistered(Map<String,String> map)
    {

        Analytics.getInstance()
                .logEventWithJson("New User Registered", map);
        JSONObject userMessage = new JSONObject();
        try
        {
            // A JSONException here is only printed, and logProfile still receives the object.
            userMessage.put("$phone", phoneNumber);

        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        EventLogger.getInstance(this)
                .logProfile(userMessage);
    }

    private void startSmsRetriever2()
    {
        // Play services' SMS Retriever listens for a matching message for a limited time. The code
        // then reaches onCodeReceived through MainApplication.smsReceiver rather than through
        // these task listeners.
        smsRetrieverClient = SmsRetriever.getClient(this);
        Task<Void> task = smsRetrieverClient.startSmsRetriever();
        task.addOnSuccessListener(PhoneVerificationActivity::onSmsRetrieverSuccess);
        task.addOnFailureListener(PhoneVerificationActivity::onSmsRetrieverFailure);

        ((MainApplication) getApplicationContext()).registerSmsReceiver();
        // This listener is cleared again in clearListeners and in onDestroy, so the shared
        // receiver does not keep calling a finished screen.
        MainApplication.smsReceiver.setCodeListener(this);
    }

    private static void onSmsRetrieverFailure(final Exception e)
    {
        // Nothing to do when the SMS retriever could not be started
    }

    private static void onSmsRetrieverSuccess(final Void aVoid)
    {
        // SMS retriever started; the code arrives through the receiver
    }

    private void saveUserSession()
    {
        SessionManager.getInstance()
                .setUserPhoneNumber(phoneNumber);
        PreferenceStore.getInstance()
                .putString("user_pin", verificationPin);

        if (currentUser3 != null)
        {
            SessionManager.getInstance()
                    .setCurrentUserId(currentUser3.getUserIdAlias());
            String userType = currentUser3.getUserTypeAlias();
            if (userType != null)
            {
                SessionManager.getInstance()
                        .setCurrentUserType(userType);
            }
        }
    }

    private void navigateToNextScreen()
    {
        Class navigateClass;
        // Decision order: a missing first name opens GoogleSignInActivity. A missing ride
        // preference id opens onboarding unless fromUsNewVersion is set. A stored route whose own
        // id is null opens Home. Otherwise WorkEmailActivity opens only when the skippable flag is
        // explicitly false and the email is unverified; every other case opens Home.
        String rideRouteId = currentUser3.getRidePreferenceIdAlias();
        RideRoute route = null;
        if (rideRouteId != null)
        {
            route = RidePreferenceManager.getInstance()
                    .getRidePreference(rideRouteId);
        }
        if (currentUser3.getFirstNameAlias() == null)
        {
            navigateClass = GoogleSignInActivity.class;
        }
        else if ((rideRouteId == null) && (!fromUsNewVersion))
        {
            navigateClass = OnboardingRidePreferenceActivity.class;
        }
        else if ((route != null) && (route.getRouteId() == null) && (!fromUsNewVersion))
        {
            navigateClass = HomeActivity.class;
        }
        else
        {
            if ((currentUser3.getWorkEmailVerificationSkippableAlias() != null)
                    && (!currentUser3.getWorkEmailVerificationSkippableAlias()) && (!currentUser3.isEmailVerifiedAlias()))
            {
                navigateClass = WorkEmailActivity.class;
            }
            else if (currentUser3.isWorkEmailUpdatedAlias())
            {
                navigateClass = HomeActivity.class;
            }
            else
            {
                navigateClass = HomeActivity.class;
            }
        }
        try
        {
            // A profile with both a non-empty email and a non-empty first name counts as an old
            // user; anything else is logged as new.
            if ((currentUser3.getEmailAlias() != null) && (!TextUtils.isEmpty(currentUser3.getEmailAlias()))
                    && (currentUser3.getFirstNameAlias() != null) && (!TextUtils.isEmpty(currentUser3.getFirstNameAlias())))
            {
                Analytics.getInstance()
                        .logEvent("Old_User_Entered_OTP", null);
            }
            else
            {
                Analytics.getInstance()
                        .logEvent("New_User_Entered_OTP", null);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        Intent intent = new Intent(this, navigateClass);
        // Home is started with NEW_TASK and CLEAR_TASK, which removes this screen and the rest of
        // the task from the back stack.
        if (navigateClass.equals(HomeActivity.class))
        {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        // Request code 150 is the value onActivityResult checks for when the next screen returns.
        startActivityForResult(intent, 150);
    }

    private void createSmsRetrieverClient()
    {
        smsRetrieverClient = SmsRetriever.getClient(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        hideLoadingView();

        // Navigation always uses request code 150, so any return from the next screen finishes
        // this one and reports 150 to its caller.
        if ((resultCode == 150)
                || (requestCode == 150))
        {
            Intent intent = new Intent();
            setResult(150, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed()
    {
        // Result 101 tells the caller that the user left without completing verification.
        setResult(101, new Intent());
        finish();
    }

    private void logEnteredCode()
    {
        try
        {
            Map<String,String> userMessage = new HashMap<>();
            userMessage.put("phoneNumber", phoneNumber);
            Analytics.getInstance()
                    .logEventWithJson("Entered Verification Code", userMessage);
        }
        catch (Exception e)
        {
            Logger3.error("PhoneVerificationActivity", e.getMessage());
        }

    }

    private void clearListeners()
    {
        MainApplication.smsReceiver.setCodeListener(null);
        // The application's saved phone number is cleared along with the SMS listener once
        // verification has succeeded.
        MainApplication.savePhoneNumber(null);
        ((MainApplication) getApplicationContext()).unregisterSmsReceiver();
    }

    private final SendCodeCallback resendCallback = new SendCodeCallback()
    {

        @Override
        public void onResult(Map<String,?> result, Exception exception)
        {

            // The overlay is hidden first, whatever the outcome of the resend.
            loadingView3.setVisibility(View.GONE);
            if (exception == null)
            {
                if (result != null)
                {
                    // The new request code replaces the old one, and the pending registration is
                    // saved under the same keys that clearPendingRegistration removes.
                    requestCode = (String) result.get("requestCode");
                    PreferenceStore.getInstance().putString("phoneNumber", phoneNumber);
                    PreferenceStore.getInstance().putString("mobileCode", mobileCode);
                    PreferenceStore.getInstance().putString("countryCode", countryCode);
                    PreferenceStore.getInstance().putString("requestCode", requestCode);
                    StaticUtils.showAlert(PhoneVerificationActivity.this, "Carpool",
                            "New verification pin sent to " + phoneNumber + " successfully.");
                }

            }
            else
            {
                Analytics.getInstance()
                        .logException(exception, PhoneVerificationActivity.this.getClass()
                                .getName(), "resend");
                ErrorReporter.reportError(activity, exception, true);
            }

        }
    };

    private final ProfileResultCallback verifyCallback = new ProfileResultCallback()
    {

        @Override
        public void onResult(UserProfile result, Exception exception)
        {

            loadingView3.setVisibility(View.GONE);
            if (exception == null)
            {
                // Marks the start of the user's session in application-wide state.
                MainApplication.sessionStartMillis = Calendar.getInstance()
                        .getTimeInMillis();
                currentUser3 = result;
                saveUserSession();
                setLogUser();
                Map<String,String> userMessage = new HashMap<>();
                userMessage.put("phoneNumber", phoneNumber);

                // These analytics calls run for any successful response, even when the profile
                // turns out to be null or invalid below.
                trackNewUserRegistered(userMessage);
                trackUserLogin(userMessage);
                sendInstallAttribution();

                // The follow-up requests and navigation run only for a non-null profile whose isValid()
                // holds. Otherwise the screen stays open with the overlay hidden.
                if ((currentUser3 != null) && (currentUser3.isValid()))
                {
                    refreshSessionIfNeeded();
                    clearListeners();
                    resetSignInHelper();
                    fetchSubscriptionStatus();
                    // submitVerifyPhoneEvent runs last because it ends by navigating away from
                    // this screen.
                    submitVerifyPhoneEvent();
                }
            }
            else
            {
                Analytics.getInstance()
                        .logException(exception, PhoneVerificationActivity.this.getClass()
                                .getName(), "verify");
                ErrorReporter.showErrorMessage(activity, exception.getMessage());
            }

        }
    };

    private void readIntentExtras()
    {
        Intent intent = getIntent();
        if (intent != null)
        {
            // A missing extra leaves the field null; onCreate exits early when phoneNumber is
            // null.
            phoneNumber = intent.getStringExtra("phoneNumber");
            countryCode = intent.getStringExtra("countryCode");
            mobileCode = intent.getStringExtra("mobileCode");
            requestCode = intent.getStringExtra("requestCode");
            fromUsNewVersion = intent.getBooleanExtra("fromUsNewVersion", false);
        }
    }

    @Override
    public void onClick(View view)
    {
        int id = view.getId();

        if (id == R.id.btn_verify)
        {
            submitPin();
        }
        else if (id == R.id.txt_resend_code)
        {
            resendPin();
        }
    }

    private void submitPin()
    {
        StaticUtils.hideKeyboard(this);
        // An empty PIN only shows an alert, and the loading overlay is not shown.
        verificationPin = pinEntryView.getText().toString();
        Logger3.debug("Entered Pin", "length " + verificationPin.length());
        if (!verificationPin.equalsIgnoreCase(""))
        {
            trackEnteredOtp();
            verifyPin();
        }
        else
        {
            StaticUtils.showAlert(this, "Carpool", "Please enter pin.");
        }
    }

    private void refreshSessionIfNeeded()
    {
        if (NetworkUtils.isNetworkAvailable(MainApplication.getAppContext()))
        {
            if ((currentUser3 != null) && (currentUser3.isValid()))
            {
                RideMapper.getInstance()
                        .refreshIfStale();
            }
        }
    }

    private void fetchSubscriptionStatus()
    {
        if (NetworkUtils.isNetworkAvailable(this))
        {
            // Loads subscriptions when the feature is enabled; otherwise it only refreshes
            // authentication. Nothing happens while offline.
            if ((currentUser3 != null) && (SubscriptionHolder.INSTANCE
                    .isSubscriptionEnabled()))
            {
                new ViewModelProvider(this).get(SubscriptionMainViewModel.class)
                        .loadSubscriptions(null, true);
            }
            else
            {
                AuthHolder.INSTANCE
                        .refreshAuth();
            }
        }
    }

    private void resetSignInHelper()
    {
        if (NetworkUtils.isNetworkAvailable(this))
        {
            signInHelper.fetchUserSettings(null);
        }
    }

    private void submitVerifyPhoneEvent()
    {
        Map<String,Object> phoneDictionary = new HashMap<>();
        // While offline neither the profile update nor the navigation happens, so the screen stays
        // open with the overlay already hidden by verifyCallback.
        if (NetworkUtils.isNetworkAvailable(this))
        {

            Date date = new Date();
            phoneDictionary.put("active", StaticUtils.formatActiveDate(date));
            phoneDictionary.put("isBikePoolEnable", true);
            phoneDictionary.put("isTrackingEnable", true);
            phoneDictionary.put("isTrackingSupported", true);
            String appVersion = NetworkUtils.getAppVersion(MainApplication.getAppContext());
            phoneDictionary.put("appVersionCode", StaticUtils.getVersionCode(MainApplication.getAppContext()));
            phoneDictionary.put("appVersion", appVersion);
            phoneDictionary.put("deviceType", "android");
            setUserAttributes();
            Map<String, Object> referralMap = UserInformationHelper.getInstance().getReferralParams();
            if ((referralMap != null))
            {
                // putAll lets referral parameters override the defaults above when a key has the
                // same name.
                phoneDictionary.putAll(referralMap);
            }
            UserInformationHelper.getInstance()
                    .updateUserData(phoneDictionary, "verifyPhone", null);

            navigateToNextScreen();
        }
    }

    private void verifyPin()
    {
        if (NetworkUtils.isNetworkAvailable(this))
        {
            // The number is sent with mobileCode removed by StaticUtils.removeSubstring, and
            // mobileCode is passed separately.
            String contact = StaticUtils.removeSubstring(phoneNumber, mobileCode);
            String pushToken = SessionManager.getInstance()
                    .getRegistrationId();
            String deviceId = StaticUtils.getAndroidId(this);

            phoneVerifier.submitVerificationCode(contact, mobileCode, verificationPin, requestCode, pushToken, deviceId,
                    verifyCallback);
        }
        else
        {
            // trackEnteredOtp showed the overlay before this call, so the offline branch must hide
            // it again.
            loadingView3.setVisibility(View.GONE);
            ErrorReporter.reportError(this, new SoldarioException(1000), true);
        }
    }

    private void resendPin()
    {
        StaticUtils.hideKeyboard(this);
        if (!phoneNumber.equalsIgnoreCase(""))
        {
            // The overlay is shown before the network check; it is hidden either in the offline
            // branch below or by resendCallback.
            loadingView3.setVisibility(View.VISIBLE);
            if (NetworkUtils.isNetworkAvailable(this))
            {

                String contact = StaticUtils.removeSubstring(phoneNumber, mobileCode);
                phoneVerifier.requestVerificationCode(contact, mobileCode, countryCode, resendCallback);

            }
            else
            {
                loadingView3.setVisibility(View.GONE);
                ErrorReporter.reportError(this, new SoldarioException(1000), true);
            }
        }
        else
        {
            StaticUtils.showAlert(this, "Carpool", "Please enter valid phone number.");

        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Mirrors clearListeners, so the receiver is released even when the screen closes without
        // verifying.
        MainApplication.smsReceiver.setCodeListener(null);

        ((MainApplication) getApplicationContext()).unregisterSmsReceiver();
    }

    private void setLogUser()
    {
        if ((currentUser3 != null) && (currentUser3.isValid()))
        {
            // An empty string is logged when the profile has no external client id.
            String userId = "";
            if (currentUser3.getExternalClientIdAlias() != null)
            {
                userId = currentUser3.getExternalClientIdAlias();
            }
            Logger3.info(userId);
        }
    }


    private void initScreen()
    {
        bindViews();
        configureStatusBar();
        addPinTextWatcher();
    }

    private void bindViews()
    {
        loadingView3 = findViewById(R.id.loadingLayout);
        pinEntryView = (PinEntryView) findViewById(R.id.edtPinVerification);

        findViewById(R.id.btn_verify).setOnClickListener(this);
        findViewById(R.id.txt_resend_code).setOnClickListener(this);
    }

    private void configureStatusBar()
    {
        Window window = getWindow();


        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // finally change the color
        window.setStatusBarColor(Color.WHITE);

        // On API 23 and up, the light status bar flag switches to dark icons so they stay visible
        // on the white bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
        case android.R.id.home:
            // The up item removes the pending registration keys and then ends the screen with
            // result 101, like the toolbar's navigation click.
            clearPendingRegistration();
            onBackPressed();
            break;
        }

        return super.onOptionsItemSelected(item);
    }

    private void onNavigationClick(View view)
    {
        exitScreen();
    }

    private void exitScreen()
    {
        clearPendingRegistration();
        onBackPressed();
    }

    private void addPinTextWatcher()
    {
        pinEntryView.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void afterTextChanged(Editable s)
            {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                String value = pinEntryView.getText().toString();
                if (!TextUtils.isEmpty(value))
                {
                    // Submission triggers on each change that leaves exactly four characters,
                    // including a code filled in by onCodeReceived. Deleting a digit and retyping
                    // it submits again.
                    if (value.length() == 4)
                    {
                        submitPin();
                    }
                }
            }
        });

    }

    private void clearPendingRegistration()
    {
        // These are the keys that resendCallback writes for a pending registration.
        PreferenceStore.getInstance().remove("phoneNumber");
        PreferenceStore.getInstance().remove("mobileCode");
        PreferenceStore.getInstance().remove("countryCode");
        PreferenceStore.getInstance().remove("requestCode");
    }

    private void trackEnteredOtp()
    {
        // The overlay shown here is hidden by verifyCallback or by the offline branch of
        // verifyPin.
        loadingView3.setVisibility(View.VISIBLE);

        Map<String,String> userMessage = new HashMap<>();
        userMessage.put("PhoneNumber", phoneNumber);
        logEnteredCode();
        Analytics.getInstance()
                .logEvent("Entered_OTP", userMessage);
    }

    private void trackUserLogin(Map<String,String> map)
    {

        Analytics.getInstance().trackTimedEvent("Installs");
        Analytics.getInstance().logEventWithJson("User Login", map);
        Analytics.getInstance().trackTimedEvent("Installs");


    }


    @Override
    public void onCodeReceived(String code)
    {
        // Setting the text fires the PIN watcher, so a four-character SMS code is submitted
        // without a tap.
        pinEntryView.setText(code);
        pinEntryView.setFocusableInTouchMode(true);
        pinEntryView.setFocusable(true);
        pinEntryView.requestFocus();
    }
}
