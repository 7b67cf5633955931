package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

/**
 * Binding of the layout_base_trip_card_small_v4 layout: the views its users read and the variables they set.
 */
public class LayoutBaseTripCardSmallV4Binding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iconRes, 1);
        sViewsWithIds.put(R.id.title, 2);
    }

    public final ImageView iconRes;
    public final TextView title;
    protected Object accountModel;
    protected Object cardViewModel;
    protected Object paymentModel;
    protected Object rideSummaryDetail;
    protected Object text;
    protected Object viewModel;
    private long dirtyFlags = -1L;

    public LayoutBaseTripCardSmallV4Binding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LayoutBaseTripCardSmallV4Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.iconRes = (ImageView) bindings[1];
        this.title = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void setAccountModel(Object accountModel) {
        this.accountModel = accountModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public Object getAccountModel() {
        return accountModel;
    }

    public void setCardViewModel(Object cardViewModel) {
        this.cardViewModel = cardViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public Object getCardViewModel() {
        return cardViewModel;
    }

    public void setPaymentModel(Object paymentModel) {
        this.paymentModel = paymentModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public Object getPaymentModel() {
        return paymentModel;
    }

    public void setRideSummaryDetail(Object rideSummaryDetail) {
        this.rideSummaryDetail = rideSummaryDetail;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public Object getRideSummaryDetail() {
        return rideSummaryDetail;
    }

    public void setText(Object text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public Object getText() {
        return text;
    }

    public void setViewModel(Object viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public Object getViewModel() {
        return viewModel;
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
        // The layout binds no expressions; a pass only clears the dirty flags.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    public static LayoutBaseTripCardSmallV4Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_base_trip_card_small_v4, root, attachToRoot);
    }

    public static LayoutBaseTripCardSmallV4Binding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_base_trip_card_small_v4, null, false);
    }

    public static LayoutBaseTripCardSmallV4Binding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
