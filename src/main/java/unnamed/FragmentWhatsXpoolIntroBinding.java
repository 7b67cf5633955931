package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import co.soldario.R;

/**
 * Binding of the fragment_whats_xpool_intro layout (the XPoolBindingBase of the "What's xPool"
 * sheet): the subscribe button shows only to users who are not subscribed, and the close icon,
 * subscribe button and "don't show again" link go to the sheet's actions.
 */
public class FragmentWhatsXpoolIntroBinding extends XPoolBindingBase {
    private RideActions2 actions;
    private boolean isSubscribed;
    private long dirtyFlags = -1L;

    public FragmentWhatsXpoolIntroBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.tvDontShowAgain), root.findViewById(R.id.btnSubscribe),
                root.findViewById(R.id.ivClose), root.findViewById(R.id.player_fragment),
                root.findViewById(R.id.soldario_title), root.findViewById(R.id.xpool_description),
                root.findViewById(R.id.xpool_title));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(RideActions2 viewModel) {
        mViewModel = viewModel;
        setActions(viewModel);
    }

    @Override
    public void setEnabled(Boolean enabled) {
        mEnabled = enabled;
        invalidateAll();
    }

    @Override
    public void setIsSubscribed(boolean isSubscribed) {
        this.isSubscribed = isSubscribed;
        invalidateAll();
    }

    @Override
    public void setActions(RideActions2 actions) {
        this.actions = actions;
        invalidateAll();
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
        synchronized (this) {
            dirtyFlags = 0;
        }
        actionButton.setVisibility(isSubscribed ? View.GONE : View.VISIBLE);
        actionButton.setEnabled(mEnabled == null || mEnabled);
        RideActions2 current = actions;
        actionButton.setOnClickListener(current == null ? null : v -> current.onSubscribeClicked());
        footerText.setOnClickListener(current == null ? null : v -> current.onDontShowAgainClicked());
        iconView.setOnClickListener(current == null ? null : v -> current.onDismissClicked());
    }

    public static FragmentWhatsXpoolIntroBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_whats_xpool_intro, root, attachToRoot);
    }

    public static FragmentWhatsXpoolIntroBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_whats_xpool_intro, null, false);
    }

    public static FragmentWhatsXpoolIntroBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
