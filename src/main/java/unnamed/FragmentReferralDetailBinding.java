package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import co.soldario.R;
import co.soldario.jobsreferral.model.Referral;
import co.soldario.jobsreferral.model.ReferralEmail;

/**
 * Binding of the fragment_referral_detail layout: finds the views ReferralDetailBinding declares and keeps its variables.
 */
public class FragmentReferralDetailBinding extends ReferralDetailBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.primaryButton, 1);
        sViewsWithIds.put(R.id.secondaryButton, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.overlay, 4);
        sViewsWithIds.put(R.id.bodyWebView, 5);
    }

    private long dirtyFlags = -1L;

    public FragmentReferralDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentReferralDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatButton) bindings[1], (AppCompatButton) bindings[2], (View) bindings[3], (View) bindings[4], (WebView) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setBusy(boolean busy) {
        this.busy = busy;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setHandler(ReferralActionHelper handler) {
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setReferral(Referral referral) {
        this.referral = referral;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setReferralEmail(ReferralEmail referralEmail) {
        this.referralEmail = referralEmail;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout's expressions: the buttons call the handler with the referral, busy shows the overlay.
        synchronized (this) {
            dirtyFlags = 0;
        }
        ReferralActionHelper actions = handler;
        primaryButton.setOnClickListener(actions == null ? null
                : v -> actions.sendReferralEmail(v, referral, referralEmail));
        secondaryButton.setOnClickListener(actions == null ? null : actions::onHowItWorksClicked);
        overlay.setVisibility(busy ? View.VISIBLE : View.GONE);
    }

    public static FragmentReferralDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_referral_detail, root, attachToRoot);
    }

    public static FragmentReferralDetailBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_referral_detail, null, false);
    }

    public static FragmentReferralDetailBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
