package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import co.soldario.R;
import co.soldario.application.MainApplication;

/**
 * Shares the invite to the app with the signed-in user's referral code: through any app the user
 * picks, or straight to WhatsApp. The tag each caller passes names where the share came from and
 * goes into the invite link.
 */
public final class ShareManager {

    private static final ShareManager INSTANCE = new ShareManager();
    private static final String WHATSAPP = "com.whatsapp";

    private ShareManager() {
    }

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    /** The signed-in user's referral (promo) code, or null. */
    public static String getUserCode() {
        UserProfile user = UserInformationHelper.getInstance().getCurrentUser();
        return user != null ? user.getPromoCodeAlias() : null;
    }

    /** The share experiment the user is in, as stored under "experimentCode", or null. */
    public static String getExperimentCode() {
        return PreferenceStore.getInstance().getString("experimentCode", null);
    }

    public String getShareLinkTitle() {
        return MainApplication.getAppContext().getString(R.string.share_link_title);
    }

    public String getReferralCodeLabel() {
        return MainApplication.getAppContext().getString(R.string.referral_code_label, getUserCode() != null ? getUserCode() : "");
    }

    public void shareViaOtherApps(Activity activity, String source) {
        share(activity, source);
    }

    public void shareInvite(Activity activity, String source) {
        share(activity, source);
    }

    public void shareViaWhatsApp(Activity activity, String source) {
        shareWhatsApp(activity, source);
    }

    public void share(Activity activity, String source) {
        activity.startActivity(Intent.createChooser(inviteIntent(activity, source),
                activity.getString(R.string.share_link_title)));
    }

    /** Without WhatsApp installed, the user picks another app. */
    public void shareWhatsApp(Activity activity, String source) {
        try {
            activity.startActivity(inviteIntent(activity, source).setPackage(WHATSAPP));
        } catch (ActivityNotFoundException e) {
            share(activity, source);
        }
    }

    private static Intent inviteIntent(Activity activity, String source) {
        String code = getUserCode() != null ? getUserCode() : "";
        String link = activity.getString(R.string.invite_link_base) + "?code=" + code + "&src=" + source;
        return new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.invite_message, code, link));
    }
}
