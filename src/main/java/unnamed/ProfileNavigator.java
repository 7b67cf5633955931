/*
 * Opens profile-related screens from a host activity and logs analytics for most of them. Each
 * public method builds an explicit Intent, sometimes with an extras bundle, and starts it. Edit
 * profile and work email return results under request code 502, and vehicle details under 503.
 * Events go to three separate sinks: the Analytics singleton, EventTracker and EventLogger. The
 * fromProfile flag only affects tracking when an existing LinkedIn link is opened.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import co.soldario.activity.BaseAppCompatActivity;
import co.soldario.activity.CarDetailsActivity;
import co.soldario.activity.EditProfileActivity;
import co.soldario.linkedinconnect.view.ui.LinkedInSignInActivity;
import co.soldario.usersettings.AccountSettingsActivity;
import co.soldario.workemail.enteremail.view.ui.WorkEmailActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileNavigator {

    private final BaseAppCompatActivity activity;
    /**
     * Read only in openLinkedInProfile, where true suppresses the event for opening an existing
     * profile link.
     */
    private final Boolean fromProfile;

    public ProfileNavigator(final BaseAppCompatActivity activity, final Boolean fromProfile) {
        this.activity = activity;
        this.fromProfile = fromProfile;
    }

    /**
     * Logs the same event name to both Analytics and EventTracker, with no attributes, so the two
     * sinks receive matching events.
     */
    private void trackEvent(final String event) {
        Analytics.getInstance().logEvent(event, null);
        EventTracker.INSTANCE.track(new AnalyticsEvent(event, null, null, null), null);
    }

    /**
     * The Type attribute carries the origin string supplied by the caller.
     */
    private void trackUpdateDesignation(final String origin) {
        final Map attributes = new HashMap<>();
        attributes.put("Type", origin);
        Analytics.getInstance().logEvent("Tap_Update_Designation", attributes);
    }

    private void trackUpdateOrganisation(final String origin) {
        final Map attributes = new HashMap<>();
        attributes.put("Type", origin);
        Analytics.getInstance().logEvent("Tap_Update_Organisation", attributes);
    }

    /**
     * Origin is always Menu here. If put throws, the stack trace is printed and the event is still
     * logged.
     */
    private void trackOpenSettings(Context context) {
        JSONObject eventProps = new JSONObject();

        try {

            eventProps.put("Origin", "Menu");
        } catch (JSONException e) {
            e.printStackTrace();
        }


        EventLogger.getInstance(context).logEvent("Open_Settings_Screen", eventProps);
    }

    public void openAccountSettings() {
        Intent intent = new Intent(activity, AccountSettingsActivity.class);
        activity.startActivity(intent);
        // The event is logged after startActivity returns, which only queues the launch.
        trackOpenSettings(activity);
    }


    public void openDateOfBirth(String dob) {
        Analytics.getInstance().recordEvent("Tap_Dob", null);
        // A null dob is passed to the dialog as an empty string. The tag lets the fragment manager
        // find the dialog again.
        new DateOfBirthDialogFragment(activity, dob == null ? "" : dob).show(activity.getSupportFragmentManager(),
                "addDateOfBirthFragment");
    }

    /**
     * Same as openEditProfile, but it first logs Tap_Update_Designation with the caller's type.
     */
    public void openEditProfileTracked(final String type) {
        trackUpdateDesignation(type);
        final Intent intent = new Intent(activity, EditProfileActivity.class);
        final Bundle bundle = new Bundle();
        bundle.putBoolean("displayBackButton", true);
        intent.putExtras(bundle);
        // The result reaches the host's onActivityResult with request code 502, which is shared
        // with openEditProfile and openWorkEmailUpdate.
        activity.startActivityForResult(intent, 502);
    }

    public void openEditProfile() {
        final Intent intent = new Intent(activity, EditProfileActivity.class);
        final Bundle bundle = new Bundle();
        bundle.putBoolean("displayBackButton", true);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 502);
    }

    public void openLinkedInProfile(final String linkedInProfileUrl) {
        // TextUtils.isEmpty treats null and "" alike. With no URL, the LinkedIn sign-in screen
        // opens instead of a profile link.
        if(TextUtils.isEmpty(linkedInProfileUrl)) {
            final Intent intent = new Intent(activity, LinkedInSignInActivity.class);
            activity.startActivity(intent);
            trackEvent("Tap_Connect_LinkedIn_Profile");
        } else {
            StaticUtils.openUrl(activity, linkedInProfileUrl);
            if(!fromProfile) {
                trackEvent("Tap_LinkedIn _Other_Profile");
            }
        }
    }

    public void openWorkEmailUpdate(final String type) {
        trackUpdateOrganisation(type);
        final Intent intent = new Intent(activity, WorkEmailActivity.class);
        final Bundle bundle = new Bundle();
        // The origin extra is update_from_profile here; openVehicleDetails uses the same key with
        // update_profile.
        bundle.putString("origin", "update_from_profile");
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 502);
    }

    public void openVehicleDetails() {
        Intent intent = new Intent(activity, CarDetailsActivity.class);
        final Bundle bundle = new Bundle();
        bundle.putString("origin", "update_profile");
        intent.putExtras(bundle);
        Analytics.getInstance().logEvent("Tap_Vehicle_Details_Update", null);
        // Request code 503 keeps this result apart from the 502 results of the profile and
        // work-email screens.
        activity.startActivityForResult(intent, 503);
    }

}
