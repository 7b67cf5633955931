package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Locale;

public class LinkOpener {

    public static void openLink(Activity activity, DeepLinkData deepLinkData) {

        try {

            String linkUrl = deepLinkData.getUrl();
            String type = deepLinkData.getType();
            String ref_code = deepLinkData.getReferralCode();

            // A null or empty URL does nothing.
            if (!TextUtils.isEmpty(linkUrl)) {
                //web urls are not deep linked; they are opened with a VIEW intent.
                if (linkUrl.contains("http") || linkUrl.contains("https") || linkUrl.contains("www.")) {

                    if (!linkUrl.contains("http") && !linkUrl.contains("https")) {
                        linkUrl = "http://" + linkUrl;
                    }

                    linkUrl = UrlNormalizer.normalize(linkUrl);

                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl));
                    activity.startActivity(browserIntent);
                } else {
                    if (linkUrl.contains("soldario://")) {
                        // Invite links skip host routing and share an invite instead.
                        if (type != null && type.equalsIgnoreCase("Invite")) {
                            ShareManager.getInstance().shareInvite(activity, "O");
                        } else {
                            String host = extractHost(linkUrl);
                            BaseActivityAction handler = DeepLinkRouter.getHandler(host);
                            handler.open(activity, linkUrl);
                        }
                    } else {

                        // Requires the exact (case-insensitive) value "REFER_FRIEND";
                        // otherwise refModel stays null.
                        boolean isReferral = linkUrl.equalsIgnoreCase("REFER_FRIEND");
                        String refModel = null;
                        if (isReferral) {
                            // Without a referral code the model is built from the type.
                            if (TextUtils.isEmpty(ref_code))
                                refModel = ReferralCodes.buildAppSourceJson(type);
                            else
                                refModel = ReferralCodes.buildRawAppSourceJson(ref_code);
                        }

                        // refModel stays null unless the value is REFER_FRIEND; the same key then
                        // picks the handler, which receives the built link.
                        String deeplink = DeepLinkRouter.buildDeepLink(linkUrl, refModel);

                        BaseActivityAction handler = DeepLinkRouter.getHandler(linkUrl);

                        handler.open(activity, deeplink);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // upper-cased part between the scheme separator and the query string
    private static String extractHost(String linkUrl) {
        int end = linkUrl.indexOf("?");
        return linkUrl.substring(linkUrl.indexOf("/") + 2, end < 0 ? linkUrl.length() : end).toUpperCase(Locale.ROOT);
    }
}
