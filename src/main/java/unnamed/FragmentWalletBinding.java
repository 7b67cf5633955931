package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import co.soldario.R;

/**
 * Binding of the fragment_wallet layout (the WalletBinding of the wallet screen): balance values,
 * loading state, payout account row and the handlers of its taps.
 */
public class FragmentWalletBinding extends WalletBinding {
    private boolean balanceTransferred;
    private ViewClickHandler payoutHandler;
    private WalletHandler walletHandler;
    private long dirtyFlags = -1L;

    public FragmentWalletBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.containerLayout), root.findViewById(R.id.titleView),
                root.findViewById(R.id.contentLayout), root.findViewById(R.id.divider),
                root.findViewById(R.id.iconFirst), root.findViewById(R.id.iconSecond),
                root.findViewById(R.id.iconThird), root.findViewById(R.id.iconFourth),
                root.findViewById(R.id.subtitleView), root.findViewById(R.id.rowLayout),
                root.findViewById(R.id.valueView1), root.findViewById(R.id.valueView2),
                root.findViewById(R.id.valueView3), root.findViewById(R.id.footerLayout),
                root.findViewById(R.id.footerText1), root.findViewById(R.id.footerText2),
                root.findViewById(R.id.footerText3), root.findViewById(R.id.footerText4),
                root.findViewById(R.id.footerText5), root.findViewById(R.id.footerText6));
        payoutLayout = root.findViewById(R.id.payoutLayout);
        accountTitleText = root.findViewById(R.id.accountTitleText);
        accountDetailsText = root.findViewById(R.id.accountDetailsText);
        editPayoutText = root.findViewById(R.id.editPayoutText);
        payoutInfoText = root.findViewById(R.id.payoutInfoText);
        bannerContainer = root.findViewById(R.id.bannerContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(BalanceViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public void setBalance(BalanceViewModel balance) {
        setViewModel(balance);
    }

    @Override
    public void setPresenter(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setListener(ViewClickHandler viewListener) {
        this.viewListener = viewListener;
        invalidateAll();
    }

    @Override
    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
        invalidateAll();
    }

    @Override
    public void setEmpty(boolean isEmpty) {
        this.isEmpty = isEmpty;
        invalidateAll();
    }

    @Override
    public void setBalanceTransferred(boolean balanceTransferred) {
        this.balanceTransferred = balanceTransferred;
        invalidateAll();
    }

    @Override
    public void setPayoutHandler(ViewClickHandler payoutHandler) {
        this.payoutHandler = payoutHandler;
        invalidateAll();
    }

    @Override
    public void setWalletHandler(WalletHandler walletHandler) {
        this.walletHandler = walletHandler;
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

    /** Balance values into the value rows, the loading state onto the content, taps onto the handlers. */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        BalanceViewModel balance = viewModel;
        if (balance != null) {
            valueView1.setText(balance.getBalance());
            valueView2.setText(String.valueOf(balance.getRideBalance()));
            valueView3.setText(balance.getFare());
        }
        contentLayout.setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);
        footerLayout.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        payoutInfoText.setVisibility(balanceTransferred ? View.VISIBLE : View.GONE);
        ViewClickHandler payout = payoutHandler;
        payoutLayout.setOnClickListener(payout == null ? null : payout::onViewClick);
        ViewClickHandler rowListener = viewListener;
        rowLayout.setOnClickListener(rowListener == null ? null : rowListener::onViewClick);
        WalletHandler wallet = walletHandler;
        footerText1.setOnClickListener(wallet == null ? null : wallet::onReferClicked);
    }

    public static FragmentWalletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_wallet, root, attachToRoot);
    }

    public static FragmentWalletBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_wallet, null, false);
    }

    public static FragmentWalletBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
