/*
 * Sends custom events, purchases and screen views to Firebase Analytics through one shared helper.
 * getInstance is the only way to get the helper and it sets the static FirebaseAnalytics field
 * first, so the logging methods use that field without a null check. logEvent turns a property map
 * into a Bundle, logs the event, then pushes the current user's properties from
 * collectUserProperties; logPurchase builds a purchase bundle with a fixed currency instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import co.soldario.application.MainApplication;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;
import java.util.Map;

/**
 * Wrapper for firebase analytics, for easy implementation in the code.
 */

@Instrumented
public class FirebaseAnalyticsHelper {

    private static FirebaseAnalytics analytics;

    /**
     * Builds bundle for purchase events.
     *
     * @param transactionDetails Map of details.
     * @return purchase bundle.
     */
    private Bundle buildPurchaseBundle(Map<String, Object> transactionDetails) {
        Bundle bundle = new Bundle();
        // A null map gives an empty bundle; otherwise currency is always INR, value is set only
        // for a numeric amount and transaction_id only when OrderId is present.
        if (transactionDetails != null) {
            // Throws ClassCastException if OrderId holds anything other than a String.
            String orderId = (String) transactionDetails.get("OrderId");
            Object amount = transactionDetails.get("Amount");
            if (amount instanceof Number) {
                // Any Number is accepted, e.g. an Integer 250 is stored as the double 250.0.
                bundle.putDouble("value", ((Number) amount).doubleValue());
            }
            bundle.putString("currency", "INR");
            if (orderId != null) bundle.putString("transaction_id", orderId);
        }
        return bundle;
    }

    /**
     * Singleton instance of firebase analytics helper
     *
     * @param ctx context
     */

    public static FirebaseAnalyticsHelper getInstance(Context ctx) {
        // The nested holder class is initialized on first access, so the JVM creates the single
        // instance lazily and only once.
        FirebaseAnalyticsHelper fireBaseAnalysticsHelperInstance = SingletonHolder.instance;
        fireBaseAnalysticsHelperInstance.initAnalytics(ctx);
        return fireBaseAnalysticsHelperInstance;
    }

    /**
     * Creates the shared FirebaseAnalytics instance on first use.
     *
     * @param ctx context
     */

    private synchronized void initAnalytics(Context ctx) {
        // The method is synchronized on the single helper, so concurrent first calls create
        // FirebaseAnalytics once; contexts passed on later calls are ignored.
        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(ctx);
        }
    }

    /**
     *
     * @return map of keys and values to be pushed to Firebase analytics.
     */
    private Map<String, String> collectUserProperties() {
        Map<String, String> properties = new HashMap<>();
        UserProfile userProfile = UserInformationHelper.getInstance().getCurrentUser();
        // With no current user, the map ends up holding only deviceId.
        if (userProfile != null) {
            final String experimentCode = ShareManager.getExperimentCode();
            properties.put("id", userProfile.getUserIdAlias());
            properties.put("geoCity", userProfile.getCityAlias());
            properties.put("userType", userProfile.getUserTypeAlias());
            properties.put("companyName", userProfile.getCompanyNameAlias());
            if (experimentCode != null) {
                properties.put("experimentCode", experimentCode);
            }
            // Boolean flags are sent as the strings "true" or "false", because the map holds only
            // strings.
            properties.put("subsChargesEnable", String.valueOf(UserInformationHelper.isSubscriptionChargesEnabled()));
            properties.put("isSubsActive", String.valueOf(SessionManager.getInstance().hasSubscription()));
        }
        properties.put("deviceId", StaticUtils.getAndroidId(MainApplication.getAppContext()));
        return properties;
    }

    /**
     * Custom events to be tracked in here
     *
     * @param event      event_name
     * @param properties properties to be passed with the event
     */

    public void logEvent(String event, Map<String, Object> properties) {
        Bundle bundle = new Bundle();
        // properties must not be null; a null map throws NullPointerException here.
        for (Map.Entry<String, Object> entry : properties.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof String) {
                String stringValue= (String)value;
                // Strings over 100 characters are dropped, not truncated: a 101-character value is
                // left out of the bundle entirely.
                if(stringValue.length()<=100)
                    bundle.putString(key, stringValue);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (double) value);
            } else if (value instanceof Long) {
                // Long and Integer values are widened to double, so 7L is logged as 7.0.
                bundle.putDouble(key, (long) value);
            } else if (value instanceof Integer) {
                bundle.putDouble(key, (int) value);
            } else {
                // Any other type, Boolean included, is turned into JSON text and kept only when it
                // is 100 characters or fewer.
                String stringValue = GsonInstrumentation.toJson(new Gson(), value);
                if(stringValue != null && stringValue.length()<=100)
                    bundle.putString(key, stringValue);
            }
        }
        // Only spaces are changed: "Ride Booked" is logged as "Ride_Booked", and other characters
        // pass through unchanged.
        String eventString = event.replaceAll(" ", "_");
        analytics.logEvent(eventString, bundle);

        // User properties are gathered again and set on every logEvent call, after the event
        // itself has been sent.
        Map<String, String> userprops = collectUserProperties();

        for (Map.Entry<String, String> entry : userprops.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            Logger3.log("FirebaseAnalytics", "Key: " + key + ", Value: " + value);
            analytics.setUserProperty(key, value);
        }
        Logger3.log("FirebaseAnalytics", eventString);
    }

    /**
     * Purchase event
     *
     * @param transactionDetails transaction details such as orderId and amount
     */

    public void logPurchase(Map<String, Object> transactionDetails) {
        Bundle bundle = buildPurchaseBundle(transactionDetails);
        analytics.logEvent("purchase", bundle);
    }

    /**
     * Event which tracks a screen event
     */

    public void logScreen(Activity activity, String screenName, String screenClassName) {
        // Only sets the current screen name and class for the given activity; no separate event is
        // logged here.
        analytics.setCurrentScreen(activity, screenName, screenClassName);
    }

    /**
     * Singleton for storing unique firebase analytics instance
     */
    private static class SingletonHolder {
        public static FirebaseAnalyticsHelper instance = new FirebaseAnalyticsHelper();
    }

    private FirebaseAnalyticsHelper() {
    }
}
