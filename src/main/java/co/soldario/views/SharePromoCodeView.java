/*
 * A share panel, built in code from an Activity and a promo code, with two targets: a general
 * share and a WhatsApp share. The title and referral label text come from ShareManager, and the
 * two icons are glyphs from an icon font. A tap records an analytics event and then hands the
 * promo code, with a one-letter suffix naming the channel, to ShareManager's matching share call.
 */
package co.soldario.views;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.soldario.R;

import java.util.HashMap;
import java.util.Map;

import unnamed.AnalyticsEvent;
import unnamed.Analytics;
import unnamed.EventBus;
import unnamed.ShareManager;

public class SharePromoCodeView extends FrameLayout implements View.OnClickListener {
    private LinearLayout promoCodeLayout;
    private TextView titleText;
    private TextView shareIconText;
    private RelativeLayout whatsAppLayout;
    private TextView whatsAppText;
    /**
     * Kept for its asset manager and for the share calls, which take the Activity rather than a
     * plain Context.
     */
    private Activity activity;
    private String promoCode;
    private TextView referralLabel;


    public SharePromoCodeView(Activity context, String promoCode) {
        super(context);
        this.promoCode = promoCode;
        this.activity = context;
        init();
    }

    private void bindClickListeners() {
        promoCodeLayout.setOnClickListener(this);
        whatsAppLayout.setOnClickListener(this);
    }

    private void init() {
        View v = inflate(getContext(), R.layout.invite_friends_common_layout, null);
        bindViews(v);
        addView(v);
        applyIconFont();
        bindClickListeners();
        setReferralLabel();
        setTitleText();
    }

    private void bindViews(View v) {
        titleText = (TextView) v.findViewById(R.id.share_link_title);
        promoCodeLayout = (LinearLayout) v.findViewById(R.id.promoCodeLayout);
        shareIconText = (TextView) v.findViewById(R.id.shareIcon);
        whatsAppLayout = (RelativeLayout) v.findViewById(R.id.whatsAppRelativeLayout);
        whatsAppText = (TextView) v.findViewById(R.id.whatsAppTextView);
        referralLabel = (TextView) v.findViewById(R.id.referralCodeLabel);
    }

    /**
     * A null or empty code skips the EventBus event and leaves the map empty, but Analytics logs
     * the event name in every case; otherwise both receive appSource set to the code.
     */
    private void trackShare(String eventName) {

        Map<String, String> customAttributes = new HashMap<>();

        if (promoCode != null && !TextUtils.isEmpty(promoCode)) {
            customAttributes.put("appSource", promoCode);
            AnalyticsEvent analyticsEvent = new AnalyticsEvent(eventName, promoCode, customAttributes, null);
            EventBus.INSTANCE.track(analyticsEvent, null);
        }

        Analytics.getInstance().logEvent(eventName, customAttributes);
    }

    private void applyIconFont() {
        // The two characters are glyph codes in the icon font, not readable text.
        Typeface iconFont = Typeface.createFromAsset(activity.getAssets(), "fonts/icomoon.ttf");
        shareIconText.setTypeface(iconFont);
        shareIconText.setText(String.valueOf('\uE91B'));
        whatsAppText.setTypeface(iconFont);
        whatsAppText.setText(String.valueOf('\ue933'));

    }

    private void setTitleText() {
        titleText.setText(ShareManager.getInstance().getShareLinkTitle());
    }

    private void setReferralLabel() {
        referralLabel.setText(ShareManager.getInstance().getReferralCodeLabel());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.promoCodeLayout:
                trackShare("Tap_Refer_Other_Share");
                // The suffix marks the channel: a code ABC is shared as ABCO here and as ABCW
                // through WhatsApp.
                ShareManager.getInstance().shareViaOtherApps(activity, promoCode + "O");
                break;
            case R.id.whatsAppRelativeLayout:
                trackShare("Tap_Refer_WhatsApp_Share");
                ShareManager.getInstance().shareViaWhatsApp(activity, promoCode + "W");
                break;
        }
    }
}
