/*
 * Collects app analytics through one shared instance and fans each event out to several sinks:
 * EventLogger, AuthHolder, FirebaseAnalyticsHelper and AnalyticsForwarder. logEvent and
 * logEventWithJson are the two entry paths. The many track, record and log aliases all end in
 * logEvent, and logExceptionDetailed turns an exception into an "Error" event through
 * logEventWithJson. Events named in ignoredEvents are dropped only by the local send step, while
 * the later sinks in the same call still receive them. init must run first because every sink
 * lookup reads context, which stays null until then; userProfile is a static cache filled by
 * getInstance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import co.soldario.application.MainApplication;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class Analytics {

    /**
     * Created eagerly when the class loads, so getInstance, getTracker and the public instance
     * field all return this same object.
     */
    private static final Analytics INSTANCE = new Analytics();
    /** The same instance, for Kotlin callers that read Analytics.instance. */
    public static final Analytics instance = INSTANCE;
    /**
     * Shared static cache that getInstance fills from SessionManager. Once it is non-null it is
     * never reassigned, so a later change of the session's user is not reflected here.
     */
    private static UserProfile userProfile = null;
    /**
     * Names checked by handleSpecialEvent with contains, which is an exact, case-sensitive match.
     */
    private ArrayList<String> appsFlyerEvents = new ArrayList<String>();
    /**
     * Exact, case-sensitive event names that sendEvent and sendEventWithProperties drop before
     * their own logging; filled once in the constructor.
     */
    private ArrayList<String> ignoredEvents = new ArrayList<String>();
    /**
     * Set by init; it is null before init runs and is then passed as null to every sink lookup.
     */
    private Context context;

    /**
     * Fills ignoredEvents. Nothing else in the class changes that list, so the set of locally
     * dropped names is fixed at construction.
     */
    protected Analytics() {
        ignoredEvents.add("My Rides Screen Opened");
        ignoredEvents.add("Nearby Rides Screen Opened");
        ignoredEvents.add("Nearby Rides Screen Found Trips");
        ignoredEvents.add("My Rides Screen - Post Ride clicked");
        ignoredEvents.add("My Rides Screen - Find Match clicked");
        ignoredEvents.add("Request Screen Opened");
        ignoredEvents.add("Message - Notification Screen Opened");
        ignoredEvents.add("Redeem Screen Opened");
        ignoredEvents.add("Buy Payment");
        ignoredEvents.add("Push Notification Receive");
        ignoredEvents.add("Floating Post Screen Opened");
        ignoredEvents.add("Global Config Updated");
        ignoredEvents.add("Round Trip Created");
        ignoredEvents.add("Trip Created");
        ignoredEvents.add("Trip Canceled");
        ignoredEvents.add("Delete CoRider Clicked");
        ignoredEvents.add("Multiple Request Send");
        ignoredEvents.add("Request Send From Rides Near Me");
        ignoredEvents.add("Request Cancel Clicked");
        ignoredEvents.add("Payment Screen Opened");
        ignoredEvents.add("Rating Screen Opened");
        ignoredEvents.add("Rating Submitted");
        ignoredEvents.add("Post Screen Opened");
        ignoredEvents.add("SearchedAddresses");
        ignoredEvents.add("Matches Found");
        ignoredEvents.add("Search Screen Opened");
        ignoredEvents.add("Search Screen Trip Searched");
        ignoredEvents.add("Nearby Rides Screen - Share with friends clicked");
        ignoredEvents.add("My Profile Screen Opened");
        ignoredEvents.add("More Screen Opened");
        ignoredEvents.add("ClosedGroup Settings Screen Opened");
        ignoredEvents.add("Trip Request Screen Opened");
        ignoredEvents.add("Trip Request Accept/Decline Screen Opened");
        ignoredEvents.add("No Match Screen Open");
        ignoredEvents.add("No Match Post Screen - Share Button Clicked");
        ignoredEvents.add("No Match My Ride Screen - Share Button Clicked");
        ignoredEvents.add("Recharge Screen Opened");
        ignoredEvents.add("Payment Submitted");
        ignoredEvents.add("Cash Ride Payment Yes Clicked");
        ignoredEvents.add("Car Details Screen Skipped");
        ignoredEvents.add("Upload Image Screen Skipped");
        ignoredEvents.add("No Match Screen - Do Later Clicked");
        ignoredEvents.add("Cash Ride Payment No Clicked");
        ignoredEvents.add("Enable Recurring From Message");
        ignoredEvents.add("Redeem Screen Submitted");
        ignoredEvents.add("Emergency Contact Request Send");

    }

    /**
     * Always returns a non-null JSONObject: a null argument is replaced with a new one, and a
     * JSONException from put is only printed. locationStatus comes from
     * StaticUtils.isLocationEnabled on the application context.
     */
    private JSONObject addLocationStatus(JSONObject jsonObject) {

        try {
            if (jsonObject == null) {
                jsonObject = new JSONObject();
            }
            jsonObject.put("locationStatus", StaticUtils.isLocationEnabled(MainApplication.getAppContext()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The current user is loaded from SessionManager only while the cache is still null, and then
     * the eager singleton is returned. getTracker and the instance field skip this step, so code
     * that only uses them may see userProfile still null.
     */
    public static Analytics getInstance() {
        if (userProfile == null) {
            userProfile = SessionManager.getInstance().getCurrentUser();
        }
        return INSTANCE;
    }

    /**
     * Runs side effects for a few names before the generic logging: referral data on install,
     * phone tracking, profile creation and work email. The install and work-email names match
     * ignoring case; the phone and profile names must match exactly.
     */
    private void handleSpecialEvent(String eventName, JSONObject attributes) {
        if ("App Install".equalsIgnoreCase(eventName)) {
            SessionManager.getInstance().sendReferralData();
        } else if ("Entered Phone Number".equals(eventName)) {
            try {
                // A missing "$phone" key throws JSONException, which is printed and skips only the
                // phone tracking.
                trackPhoneNumberEntered(attributes.getString("$phone"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("Profile Completed".equals(eventName)) {
            trackUserProfileCreated();
        } else if ("Work Email Added".equalsIgnoreCase(eventName) ||
                "Work Email Updated".equalsIgnoreCase(eventName)) {
            trackWorkEmailAdded();
        }

        // Log events listed in "appsFlyerEvents"
        if (appsFlyerEvents.contains(eventName)) {
            // Stays null when attributes is null or cannot be converted, and the Matches Found
            // check below treats null as nothing to report.
            Map<String, Object> eventValue = null;
            if (attributes != null)
                try {
                    eventValue = NetworkUtils.toMap(attributes);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            // A Matches Found event with {"match count": 0} returns before the debug log, so only
            // results with at least one match are logged.
            if (eventName.equalsIgnoreCase("Matches Found")) {
                if (eventValue == null || (Integer) eventValue.get("match count") == 0)
                    return;
            }
            Logger3.debug("AppsFlyerEvent", eventName);
        }
    }

    /**
     * Every field is read from the cached userProfile. If it is null, or getCreatedAtAlias returns
     * null, the exception is swallowed, so neither the referral data is sent nor the
     * analyticsUserProfileCreated4 flag stored.
     */
    private void trackUserProfileCreated() {
        try {

            JSONObject userProfileProperties = new JSONObject();


            userProfileProperties.put("$first_name", userProfile.getFirstNameAlias());
            userProfileProperties.put("$last_name", userProfile.getLastNameAlias());
            if (userProfile.getEmailAlias() != null)
                userProfileProperties.put("$email", userProfile.getEmailAlias());
            userProfileProperties.put("$phone", SessionManager.getInstance().getUserPhoneNumber());
            userProfileProperties.put("Gender", userProfile.getGenderAlias());

            // Empty strings are written first so these keys exist even without a value; the null
            // checks below overwrite them when the profile has one.
            userProfileProperties.put("Work Email", "");
            userProfileProperties.put("Promo Code", "");

            if (userProfile.getUserTypeAlias() != null)
                userProfileProperties.put("User Type", userProfile.getUserTypeAlias());

            if (userProfile.getWorkEmailAlias() != null)
                userProfileProperties.put("Work Email", userProfile.getWorkEmailAlias());

            if (userProfile.getPromoCodeAlias() != null)
                userProfileProperties.put("Promo Code", userProfile.getPromoCodeAlias());

            JSONObject properties = new JSONObject();
            properties.put("Created Date", userProfile.getCreatedAtAlias().toString());

            // Runs only after all properties are built, so a failure while building skips this
            // send, the flush and the flag below.
            SessionManager.getInstance().sendReferralData();
            trackUserProperties();
            flush();

            // Written last, so it is stored only when every earlier step completed without
            // throwing.
            PreferenceStore.getInstance().putBoolean("analyticsUserProfileCreated4", true);

        } catch (Exception e) {
        }

    }

    /**
     * Unlike trackUserProfileCreated, each read is guarded by a null check on userProfile, so a
     * missing profile still reaches trackUserProperties and flush.
     */
    private void trackWorkEmailAdded() {
        try {

            JSONObject userProfileProperties = new JSONObject();

            if (userProfile != null && userProfile.getWorkEmailAlias() != null)
                userProfileProperties.put("Work Email", userProfile.getWorkEmailAlias());

            if (userProfile != null)
                userProfileProperties.put("Work Email Verified", userProfile.isEmailVerifiedAlias());

            trackUserProperties();
            flush();
        } catch (Exception e) {
        }

    }

    /**
     * The local step of logEvent drops ignored names, hands the event to EventLogger, then writes
     * the name and attributes to Logger3. Returning early here does not stop logEvent from calling
     * its other sinks.
     */
    private void sendEvent(String eventName, Map attributes) {


        if (ignoredEvents != null && ignoredEvents.contains(eventName)) {
            Logger3.info("AnalyticsHandler", "Ignored AnalyticsEvent : " + eventName);
            return;
        }

        if (attributes == null) {
            EventLogger.getInstance(this.context).logEvent(eventName, null);
        } else {
            // The Map is wrapped in a JSONObject for EventLogger; an empty map gives an empty
            // object.
            EventLogger.getInstance(this.context).logEvent(eventName, new JSONObject(attributes));
        }

        // For Log
        Logger3.info("AnalyticsHandler", eventName);
        if (attributes != null) {
            final String attributesStr = attributes.toString();
            // The toString of an empty map is "{}", which is not empty, so the Properties line is
            // still written for events without attributes.
            if (!TextUtils.isEmpty(attributesStr))
                Logger3.info("AnalyticsHandler", "Properties : " + attributesStr);
        }

    }

    /**
     * The JSON path of logEventWithJson filters ignored names, adds locationStatus, runs
     * handleSpecialEvent and logs. Unlike sendEvent, it never calls EventLogger.
     */
    private void sendEventWithProperties(String eventName, JSONObject attributes) {

        if (ignoredEvents != null && ignoredEvents.contains(eventName)) {
            Logger3.info("AnalyticsHandler", "Ignored AnalyticsEvent : " + eventName);
            return;
        }

        // Runs before handleSpecialEvent so the special handlers and the log line both see
        // locationStatus; it also makes attributes non-null from here on.
        attributes = addLocationStatus(attributes);
        handleSpecialEvent(eventName, attributes);

        // For Log
        Logger3.info("AnalyticsHandler", eventName);

        if (attributes != null) {
            final String attributesStr = JSONObjectInstrumentation.toString(attributes);
            if (!TextUtils.isEmpty(attributesStr))
                Logger3.info("AnalyticsHandler", "Properties : " + attributesStr);
        }
        flush();

    }

    /**
     * Main entry point. A null map becomes an empty one, then EventLogger (through sendEvent),
     * AuthHolder, FirebaseAnalyticsHelper and AnalyticsForwarder are called in that order. A
     * single try covers all four, so an exception in one sink skips the sinks after it and is only
     * printed.
     */
    public void logEvent(String eventName, Map eventValue) {
        try {
            if (eventValue == null) {
                eventValue = new HashMap<String, String>();
            }
            sendEvent(eventName, eventValue);
            AuthHolder.INSTANCE.trackEvent(eventName);
            FirebaseAnalyticsHelper.getInstance(context).logEvent(eventName, eventValue);
            AnalyticsForwarder.INSTANCE.logEvent(eventName, eventValue);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same fan-out as logEvent, but routed through sendEventWithProperties. Location status
     * and special-event handling therefore apply, EventLogger is not called, and an ignored name
     * still reaches AuthHolder, Firebase and the forwarder.
     */
    public void logEventWithJson(String eventName, Map eventValue) {
        try {
            if (eventValue == null) {
                eventValue = new HashMap<String, String>();
            }
            sendEventWithProperties(eventName, new JSONObject(eventValue));
            AuthHolder.INSTANCE.trackEvent(eventName);
            FirebaseAnalyticsHelper.getInstance(context).logEvent(eventName, eventValue);
            AnalyticsForwarder.INSTANCE.logEvent(eventName, eventValue);
        } catch (Exception e) {
            // Failures here go to Logger3.logException instead of being printed as in logEvent.
            Logger3.logException("AnalyticsHandler", e);
        }
    }

    /**
     * Skips the ignore list and every other sink, passing the event straight to EventService.
     */
    public void logEventToService(String eventName, Map eventValue) {
        EventService.getInstance().logEvent(eventName, eventValue);
    }

    public void trackPhoneNumberEntered(String phone) {

        PreferenceStore.getInstance().getBoolean("analyticsUserProfileCreated4");

    }

    public synchronized void flush() {
    }

    /** The tracker the view holders log through: this same instance. */
    public static Analytics getTracker() {
        return INSTANCE;
    }

    /**
     * This method and the variants down to trackSimpleEvent only delegate to logEvent, so each of
     * them shares the same fan-out, null handling and ignore list.
     */
    public void trackEvent(String eventName, Map eventValue) {
        logEvent(eventName, eventValue);
    }

    public void trackEventWithParams(String eventName, Map eventValue) {
        logEvent(eventName, eventValue);
    }

    public void track(String eventName, Map eventValue) {
        logEvent(eventName, eventValue);
    }

    public void trackUserEvent(String eventName, Map eventValue) {
        logEvent(eventName, eventValue);
    }

    public void recordEvent(String eventName, Map eventValue) {
        logEvent(eventName, eventValue);
    }

    public void logCustomEvent(String eventName, Map eventValue) {
        logEvent(eventName, eventValue);
    }

    public void logEventWithParams(String eventName, Map eventValue) {
        logEvent(eventName, eventValue);
    }

    /**
     * Passes null, which logEvent replaces with an empty map.
     */
    public void trackSimpleEvent(String eventName) {
        logEvent(eventName, null);
    }

    /**
     * The error overloads below map onto logException or logExceptionDetailed; the three-argument
     * forms leave errorType null.
     */
    public void logError(Exception exception, String className, String methodName) {
        logException(exception, className, methodName);
    }

    public void logError(Exception exception, String className, String methodName, String errorType) {
        logExceptionDetailed(exception, className, methodName, errorType);
    }

    public void recordException(Exception exception, String className, String methodName) {
        logException(exception, className, methodName);
    }

    /**
     * Screen views go only to FirebaseAnalyticsHelper.logScreen, skipping the ignore list and the
     * other sinks.
     */
    public void logScreenView(Activity activity, String screenName, String className) {
        trackScreenView(activity, screenName, className);
    }

    /** Logs the opening of a screen as an event of that name. */
    public void trackScreen(String eventName, Map eventValue) {
        logEvent(eventName, eventValue);
    }

    public void trackScreen(Activity activity, String screenName, String className) {
        trackScreenView(activity, screenName, className);
    }

    /** Sets each entry as a user property of Firebase Analytics. */
    public void setUserProperties(Map<String, ?> properties) {
        // Returns before init has run, or for a null map, because FirebaseAnalytics.getInstance
        // needs a context.
        if (properties == null || context == null) {
            return;
        }
        for (Map.Entry<String, ?> entry : properties.entrySet()) {
            // String.valueOf turns a null value into the text "null", so such an entry is set to
            // that string rather than passed as null.
            FirebaseAnalytics.getInstance(context).setUserProperty(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    /** Sends what is pending; called when the app terminates. */
    public void shutdown() {
        flush();
    }

    // Logs an exception without an error type
    public void logException(Exception exception, String className, String methodName) {
        logExceptionDetailed(exception, className, methodName, null);
    }

    /**
     * Writes a warning first. For a non-null exception it then builds a map of the messages,
     * string form, stack trace and any non-null class, method and error type, and sends it as an
     * "Error" event via logEventWithJson. A null exception produces only the warning.
     */
    public void logExceptionDetailed(Exception exception, String className, String methodName, String errorType) {

        // The parts are joined without separators; for example, className Main and methodName run
        // give "className:MainmethodName:runerrorType:null".
        Logger3.warn("Application_Exception", "className:" + className +
                "methodName:" + methodName +
                "errorType:" + errorType);

        if (exception != null) {
            String stacktrace = null;

            try {
                Map<String, String> exceptionData = new HashMap<String, String>();
                exceptionData.put("description", exception.getLocalizedMessage());
                exceptionData.put("errorMessage", exception.getMessage());
                exceptionData.put("exception_string", exception.toString());

                stacktrace = Log.getStackTraceString(exception);

                if (className != null)
                    exceptionData.put("className", className);

                if (methodName != null)
                    exceptionData.put("methodName", methodName);

                if (errorType != null)
                    exceptionData.put("errorType", errorType);

                if (stacktrace != null)
                    exceptionData.put("stackTrace", stacktrace);

                // Exceptions whose message contains "i/o failure" are dropped after the map is
                // built, so they reach no sink. Both the localized and the plain message are
                // checked because a subclass can make them differ.
                if (exception.getLocalizedMessage() != null && exception.getLocalizedMessage().contains("i/o failure")) {
                    Logger3.info("AnalyticsHandler", "Ignored AnalyticsEvent : " + "i/o failure");
                    return;
                }
                if (exception.getMessage() != null && exception.getMessage().contains("i/o failure")) {
                    Logger3.info("AnalyticsHandler", "Ignored AnalyticsEvent : " + "i/o failure");
                    return;
                }

                logEventWithJson("Error", exceptionData);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public synchronized void trackTimedEvent(String eventName) {
        trackEventWithValue(eventName, 1.0);

    }

    public void trackEventWithValue(String eventName, double value) {

        synchronized (this) {
        }
    }

    /**
     * Stores the context that every sink lookup uses and obtains EventLogger with it up front.
     * Call this before logging; until then those calls receive a null context.
     */
    public void init(Context context) {

        this.context = context;
        EventLogger.getInstance(this.context);

    }

    /**
     * Purchases skip the ignore list, EventLogger and AuthHolder. A null map is replaced with an
     * empty one before Firebase and the forwarder receive it.
     */
    public void trackSubscriptionPurchase(Map props) {
        if (props == null)
            props = new HashMap<String, Object>();

        FirebaseAnalyticsHelper.getInstance(context).logPurchase(props);
        AnalyticsForwarder.INSTANCE.logPurchase(props);
        Logger3.debug("AnalyticsHandler", "Subscription purchased event triggered");

    }

    /** Reports the screen the user is on as a Firebase screen_view event. */
    public void setCurrentScreen(String screenName) {
        // Sent as a plain screen_view event with a screen_name parameter, through Firebase only
        // and without the ignore list.
        Map<String, Object> params = new HashMap<>();
        params.put("screen_name", screenName);
        FirebaseAnalyticsHelper.getInstance(context).logEvent("screen_view", params);
    }

    public void trackScreenView(Activity activity, String eventName, String className) {

        // The eventName argument is what logScreen receives as the screen name.
        FirebaseAnalyticsHelper.getInstance(context).logScreen(activity, eventName, className);
    }

    public void trackUserProperties() {

        try {
            JSONObject userProfileProperties = new JSONObject();

            if (userProfile != null) {
                userProfileProperties.put("Email", userProfile.getEmailAlias());
                userProfileProperties.put("Type", userProfile.getUserTypeAlias());
                userProfileProperties.put("Gender", userProfile.getGenderAlias());
                userProfileProperties.put("Phone", SessionManager.getInstance().getUserPhoneNumber());
                userProfileProperties.put("Dialing Code", userProfile.getDialingCodeAlias());
                userProfileProperties.put("Server User ID", userProfile.getUserIdAlias());
            }
        } catch (Exception e) {
            Logger3.error("AnalyticsHandler", e.getMessage());
        }
    }

}
