/*
 * Data-binding class for a trip card that passes four view models into an included small trip card
 * binding and shows that card only when there is a ride summary. Each setter stores its model,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings copies and clears the flags
 * under the lock, then pushes only the changed values into baseCardBinding and runs it. The bits
 * are: 0x1 included binding changed, 0x2 account, 0x4 detail, 0x8 card, 0x10 payment, and 0x20
 * invalidate-all, which every mask includes.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

public class TripCardBinding extends BaseTripBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 9 slots: the root at 0, the footer at 1, the included card at 2 and the six id-mapped
        // views at 3 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include inside layout slot 1 lands in bindings[2] and uses the small trip card
        // layout.
        sIncludes.setIncludes(1, new String[]{"layout_base_trip_card_small_v4"},
                new int[]{2}, new int[]{R.layout.layout_base_trip_card_small_v4});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 3);
        sViewsWithIds.put(R.id.txt_title, 4);
        sViewsWithIds.put(R.id.animated_bar_layout, 5);
        sViewsWithIds.put(R.id.animated_bar, 6);
        sViewsWithIds.put(R.id.iv_booking, 7);
        sViewsWithIds.put(R.id.txt_trip_details, 8);
    }

    private final ConstraintLayout containerLayout;
    private final ConstraintLayout footerLayout;
    /**
     * Starts at -1 until the constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    public TripCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
                sIncludes, sViewsWithIds));
    }

    private TripCardBinding(DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        // 1 is the number of locally observed fields: the included binding, at local field id 0.
        super(bindingComponent, root, 1
                , (View) bindings[6]
                , (FrameLayout) bindings[5]
                , (LayoutBaseTripCardSmallV4Binding) bindings[2]
                , (CardView) bindings[3]
                , (AppCompatImageView) bindings[7]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[8]
        );
        // Registers the included binding as a child of this binding.
        setContainedBinding(baseCardBinding);
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.footerLayout = (ConstraintLayout) bindings[1];
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        switch (localFieldId) {
            case 0:
                return onBaseCardChanged((LayoutBaseTripCardSmallV4Binding) variable, variableId);
        }
        return false;
    }

    private boolean onBaseCardChanged(LayoutBaseTripCardSmallV4Binding ViewModel, int fieldId) {
        // Field id 0 means a change to the whole included binding; it sets bit 0x1, which none of
        // executeBindings' masks test, but it still makes hasPendingBindings true, and the rebind
        // runs the included binding.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwnerHolder) {
        super.setLifecycleOwner(lifecycleOwnerHolder);
        baseCardBinding.setLifecycleOwner(lifecycleOwnerHolder);
    }

    @Override
    public void setAccountModel(AccountModel viewModel) {
        this.accountModel = viewModel;
        synchronized (this) {
            // Only the account bit is set, so the next pass forwards only the account model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void setPaymentModel(PaymentModel viewModel) {
        this.paymentModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public void setDetailViewModel(DetailViewModel viewModel) {
        this.detailViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public void setCardViewModel(CardViewModel viewModel) {
        this.cardViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        AccountModel accountModel = this.accountModel;

        DetailViewModel detailViewModel = this.detailViewModel;
        CardViewModel cardViewModel = this.cardViewModel;

        PaymentModel paymentModel = this.paymentModel;
        int detailViewModelVisibility = 0;
        RideSummaryDetail detailViewModelRideSummaryDetail = null;
        // 0x24 means either a detail change or invalidate-all. After construction the flags are
        // 0x20, so visibility is computed even before any model is set: a null detailViewModel
        // gives a null summary and GONE.
        if ((dirtyFlags & 0x24L) != 0) {


            if (detailViewModel != null) {
                detailViewModelRideSummaryDetail = detailViewModel.getRideSummaryDetail();
            }


            boolean detailViewModelRideSummaryDetailNotNull = (detailViewModelRideSummaryDetail) != (null);
            if ((dirtyFlags & 0x24L) != 0) {
                if (detailViewModelRideSummaryDetailNotNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // The card is hidden while there is no ride summary.
            detailViewModelVisibility = detailViewModelRideSummaryDetailNotNull ? View.VISIBLE : View.GONE;
        }
        // 0x28 means a card change or invalidate-all, and 0x30 means a payment change or
        // invalidate-all. Example: after only setPaymentModel, the flags are 0x10, so
        // paymentModelDirty is 0x10 and cardViewModelDirty is 0.
        long cardViewModelDirty = 0x28 & dirtyFlags;
        long paymentModelDirty = 0x30 & dirtyFlags;
        if ((0x24 & dirtyFlags) != 0) {


            this.baseCardBinding.getRoot().setVisibility(detailViewModelVisibility);

            this.baseCardBinding.setRideSummaryDetail(detailViewModelRideSummaryDetail);
        }
        // 0x22 means an account change or invalidate-all.
        if ((dirtyFlags & 0x22) != 0) {

            this.baseCardBinding.setAccountModel(accountModel);
        }
        if (paymentModelDirty != 0) {

            this.baseCardBinding.setPaymentModel(paymentModel);
        }
        if (cardViewModelDirty != 0) {

            this.baseCardBinding.setCardViewModel(cardViewModel);
        }
        // Always runs the included binding, even when no mask matched, so its own pending changes
        // are applied too.
        ViewDataBinding.executeBindingsOn(this.baseCardBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either this binding or the included card counts.
        if (baseCardBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the invalidate-all bit, which every mask in executeBindings includes, and
            // invalidates the included card as well.
            mDirtyFlags = 0x20L;
        }
        baseCardBinding.invalidateAll();
        requestRebind();
    }
}
