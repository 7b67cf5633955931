/*
 * Click handlers for referral screens: opening an explainer page, composing a referral email and
 * opening a referral's details. openReferralDetails passes both model objects to the details
 * screen as intent extras, then logs an analytics event with the referral id. sendReferralEmail
 * acts only for a signed-in, eligible user and builds a plain-text message from the email template
 * and the referral fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import co.soldario.jobsreferral.model.Referral;
import co.soldario.jobsreferral.model.ReferralEmail;
import co.soldario.jobsreferral.view.ui.ReferralDetailsActivity;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ReferralActionHelper {
    private void logReferralTap(Referral referral) {
        if (referral != null) {
            // The id key is added only when an id is present, so a referral without one logs the
            // event with an empty map. A null referral logs nothing.
            Map params = new HashMap();
            if (referral.getId() != null) {
                params.put("Referral_Id", referral.getId());
            }
            Analytics.getInstance().logEventWithJson("Referral_List_Tap", params);
        }
    }

    public void onHowItWorksClicked(View view) {
        Analytics.getInstance().logEventWithJson("How_It_Works", null);
        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://acme.example/job-referrals/")));
    }

    public void sendReferralEmail(View view, Referral referralData, ReferralEmail referralEmail) {
        Context context = view.getContext();
        UserProfile user = SessionManager.getInstance().getCurrentUser();
        // The cast requires the view's context to be an Activity; any other context type throws
        // ClassCastException before the eligibility check.
        Activity activity = (Activity) context;
        if (user != null && user.isReferralEligible()) {
            String registeredPhoneNumber = SessionManager.getInstance().getUserPhoneNumber();
            if (!TextUtils.isEmpty(registeredPhoneNumber)) {
                // Removes the dialing-code alias wherever it appears in the number, not only at
                // the start. A null or empty number is left as it is and is printed that way.
                registeredPhoneNumber = registeredPhoneNumber.replace(user.getDialingCodeAlias(), "");
            }
            // All three template parts must be present, otherwise only a toast is shown. An
            // ineligible user gets no feedback at all.
            if (referralEmail != null && referralEmail.getSubject() != null && referralEmail.getBody() != null && referralEmail.getNoteText() != null) {
                // The message is the template body, two newlines, the position, company and
                // location lines, six newlines, the note text, three newlines, and then the
                // registered number.
                StaticUtils.sendEmail(activity, "careers@acme.example", referralEmail.getSubject(), (referralEmail.getBody() + StringUtils.repeat('\n', 2) + "Position : " + referralData.getPosition() + "\nCompany Name : " + referralData.getCompanyName() + "\nLocation : " + referralData.getLocation() + StringUtils.repeat('\n', 6) + referralEmail.getNoteText() + StringUtils.repeat('\n', 3) + "Acme Registered Phone Number : " + registeredPhoneNumber), "Referral");
            } else {
                Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void openReferralDetails(View view, Referral referralData, ReferralEmail referralEmail) {
        Context context = view.getContext();
        Intent intent = new Intent(context, ReferralDetailsActivity.class);
        intent.putExtra("EXTRA_REFERRAL_DATA", referralData);
        intent.putExtra("EXTRA_REFERRAL_EMAIL_DATA", referralEmail);
        context.startActivity(intent);
        logReferralTap(referralData);
    }
}
