/*
 * Concrete data binding for a payout form layout that puts a SavedAccount's strings into edit
 * fields. The public constructor has mapBindings collect the layout's views into a 13-slot array,
 * and the private constructor hands them to the superclass by slot and schedules a first pass.
 * setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object lock and copies the view model's strings into
 * the text fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

public class ActivityPayoutFormBinding extends FragmentPayoutDetailBinding {
    /**
     * Included layouts; this layout has none.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Sparse Integer Array of all views with IDs for Data Binding.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * mDirtyFlags
     * This is used internally by the generated Data Binding library
     * to optimize re-rendering only views affected by invalidated properties.
     */
    private long mDirtyFlags = -1;

    /**
     * The Root layout for this Data Binding Layout.
     */
    private final ConstraintLayout rootLayout;

    // Methods
    public ActivityPayoutFormBinding(
            @NonNull final DataBindingComponent bindingComponent,
            @NonNull final View view
    ) {
        // The 13 is the slot count: slot 0 is the root, slots 1 to 4 are the bound edit fields,
        // and slots 5 to 12 come from the id table below.
        this(
                bindingComponent,
                view,
                mapBindings(
                        bindingComponent,
                        view,
                        13,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    static {
        sIncludes = null;
        // Maps each listed view id to the slot that the private constructor reads it from, for
        // example tool_bar to slot 5 and btnSave to slot 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 5);
        sViewsWithIds.put(R.id.progress, 6);
        sViewsWithIds.put(R.id.sv_disclaimer, 7);
        sViewsWithIds.put(R.id.tvSubTitle, 8);
        sViewsWithIds.put(R.id.llPayoutForm, 9);
        sViewsWithIds.put(R.id.llCheckBoxTermsOfUse, 10);
        sViewsWithIds.put(R.id.cbTermsAndConditions, 11);
        sViewsWithIds.put(R.id.btnSave, 12);
    }

    /**
     * Called when an observed field changes; nothing is observed here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores the model on the superclass field, then sets bit 1 (value 2) under the lock so that
     * the 0b110 mask in executeBindings sees it; requestRebind only schedules the pass rather than
     * running it at once.
     */
    @Override
    public void setViewModel(@Nullable final SavedAccount viewModel) {
        super.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L << 1;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * The main code for data binding.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a change that arrives while the
        // views are being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final SavedAccount payoutDetailsViewModel = super.viewModel;
        String accountNumberViewModel0 = null;
        String routingNumberViewModel1 = null;
        String amountViewModel2 = null;
        // 0b110 covers bit 1 from setViewModel and bit 2 from invalidateAll. For example, after
        // setViewModel alone the flags are 2, and 2 & 6 = 2, so the fields are read again. With a
        // null view model all three strings stay null and are passed to the text fields as such.
        if (((dirtyFlags & 0b110L) != 0L)) {
            if (payoutDetailsViewModel != null) {
                // read payoutDetailsViewModel.routingNumber
                routingNumberViewModel1 = payoutDetailsViewModel.getRoutingNumber();
                // read payoutDetailsViewModel.accountNumber
                accountNumberViewModel0 = payoutDetailsViewModel.getAccountNumber();
                // read payoutDetailsViewModel.amount
                amountViewModel2 = payoutDetailsViewModel.getAmount();
            }
        }
        if ((dirtyFlags & 0b110L) != 0L) {
            TextViewBindingAdapter.setText(this.accountNumberEdit, accountNumberViewModel0);
            TextViewBindingAdapter.setText(this.routingNumberEdit, routingNumberViewModel1);
            TextViewBindingAdapter.setText(this.amountEdit, amountViewModel2);
            TextViewBindingAdapter.setText(this.noteEdit, routingNumberViewModel1);
        }
    }

    /**
     * Returns whether a block of code has pending bindings or not.
     *
     * @return boolean, {@code true} if there are pending bindings, {@code false} otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Updates the Data Binding dirty flags.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, so any earlier pending bits are replaced by bit 2 (value
            // 4), which alone is enough to pass the 0b110 mask.
            this.mDirtyFlags = 1L << 2;
        }
        this.requestRebind();
    }

    private ActivityPayoutFormBinding(
            @NonNull final DataBindingComponent bindingComponent,
            @NonNull final View view,
            @NonNull final Object[] objArray
    ) {
        super(
                bindingComponent,
                view,
                0,
                (Button) objArray[12],
                (AppCompatCheckBox) objArray[11],
                (AppCompatEditText) objArray[4],
                (AppCompatEditText) objArray[1],
                (AppCompatEditText) objArray[3],
                (AppCompatEditText) objArray[2],
                (LinearLayoutCompat) objArray[10],
                (LinearLayoutCompat) objArray[9],
                (View) objArray[6],
                (ScrollView) objArray[7],
                (View) objArray[5],
                (AppCompatTextView) objArray[8]
        );
        // Clearing the tags on the bound views and the root removes the layout's binding tags once
        // the views have been mapped.
        this.accountNumberEdit.setTag(null);
        this.routingNumberEdit.setTag(null);
        this.amountEdit.setTag(null);
        this.noteEdit.setTag(null);
        this.rootLayout = (ConstraintLayout) objArray[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        // Runs after every view field is assigned, so the first scheduled pass finds them all in
        // place.
        this.invalidateAll();
    }
}
