/*
 * Abstract data-binding class for a referral detail layout. It exposes the layout's two buttons,
 * divider, overlay and body WebView, and declares setters for the busy flag, action handler,
 * referral and referral email that a subclass implements.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import co.soldario.jobsreferral.model.Referral;
import co.soldario.jobsreferral.model.ReferralEmail;

public abstract class ReferralDetailBinding
        extends ViewDataBinding {
    public final View divider;
    public final WebView bodyWebView;
    public final View overlay;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    /**
     * These protected variable fields start as false or null until they are set.
     */
    protected boolean busy;
    protected ReferralActionHelper handler;
    protected Referral referral;
    protected ReferralEmail referralEmail;

    protected ReferralDetailBinding(Object object, View view, int n, AppCompatButton primaryButton, AppCompatButton secondaryButton, View divider, View overlay, WebView webView) {
        super(object, view, n);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.divider = divider;
        this.overlay = overlay;
        this.bodyWebView = webView;
    }

    public abstract void setBusy(boolean busy);

    public abstract void setHandler(ReferralActionHelper handler);

    public abstract void setReferral(Referral referral);

    public abstract void setReferralEmail(ReferralEmail referralEmail);
}
