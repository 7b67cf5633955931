package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import co.soldario.R;

/**
 * Binding of the payment_summary_fragment layout: finds the views ListScreenBinding declares, shows its
 * progress while loading and the view model's total payable amount in priceText.
 */
public class PaymentSummaryFragmentBinding extends ListScreenBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.actionButton, 1);
        sViewsWithIds.put(R.id.iconView, 2);
        sViewsWithIds.put(R.id.titleView, 3);
        sViewsWithIds.put(R.id.leftContainer, 4);
        sViewsWithIds.put(R.id.rightContainer, 5);
        sViewsWithIds.put(R.id.primaryList, 6);
        sViewsWithIds.put(R.id.dividerView, 7);
        sViewsWithIds.put(R.id.headerText, 8);
        sViewsWithIds.put(R.id.secondaryList, 9);
        sViewsWithIds.put(R.id.footerText, 10);
        sViewsWithIds.put(R.id.priceText, 11);
        sViewsWithIds.put(R.id.dateText, 12);
        sViewsWithIds.put(R.id.timeText, 13);
        sViewsWithIds.put(R.id.statusText, 14);
    }

    private long dirtyFlags = -1L;
    private final ProgressBar progress;

    public PaymentSummaryFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private PaymentSummaryFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1], (AppCompatImageView) bindings[2], (TextView) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[5], (RecyclerView) bindings[6], (View) bindings[7], (AppCompatTextView) bindings[8], (RecyclerView) bindings[9], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14]);
        progress = (ProgressBar) bindings[15];
        progress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(PaymentUiModel ui) {
        this.viewModel = ui;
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
        synchronized (this) {
            dirtyFlags = 0;
        }
        PaymentSummary summary = viewModel != null ? viewModel.getPaymentSummary() : null;
        PayableAmount total = summary != null ? summary.getTotalPaybleAmount() : null;
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        priceText.setText(total != null ? total.getTitle() : null);
    }

    public static PaymentSummaryFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.payment_summary_fragment, root, attachToRoot);
    }

    public static PaymentSummaryFragmentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.payment_summary_fragment, null, false);
    }

    public static PaymentSummaryFragmentBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
