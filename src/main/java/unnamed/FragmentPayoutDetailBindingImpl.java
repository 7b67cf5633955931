package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.soldario.R;

/**
 * Binding of the fragment_payout_detail layout: finds the views FragmentPayoutDetailBinding declares and keeps its variables.
 */
public class FragmentPayoutDetailBindingImpl extends FragmentPayoutDetailBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.payoutButton, 1);
        sViewsWithIds.put(R.id.termsCheckBox, 2);
        sViewsWithIds.put(R.id.accountNumberEdit, 3);
        sViewsWithIds.put(R.id.routingNumberEdit, 4);
        sViewsWithIds.put(R.id.amountEdit, 5);
        sViewsWithIds.put(R.id.noteEdit, 6);
        sViewsWithIds.put(R.id.detailsLayout, 7);
        sViewsWithIds.put(R.id.summaryLayout, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.scrollContainer, 10);
        sViewsWithIds.put(R.id.bottomDivider, 11);
        sViewsWithIds.put(R.id.titleText, 12);
    }

    private long dirtyFlags = -1L;

    public FragmentPayoutDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FragmentPayoutDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1], (AppCompatCheckBox) bindings[2], (AppCompatEditText) bindings[3], (AppCompatEditText) bindings[4], (AppCompatEditText) bindings[5], (AppCompatEditText) bindings[6], (LinearLayoutCompat) bindings[7], (LinearLayoutCompat) bindings[8], (View) bindings[9], (ScrollView) bindings[10], (View) bindings[11], (AppCompatTextView) bindings[12]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setAccount(BankAccount account) {
        this.mAccount = account;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(BankAccount viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x3L;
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
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        if ((flags & 0x2L) != 0 && mAccount != null) {
            // Each saved value goes back to the field PayoutDetailFragment sends it from: the
            // request's accountNumber is read from etMobile, its ifscCode from etAccountNumber.
            etName.setText(mAccount.getBeneficiaryName());
            etMobile.setText(mAccount.getAccountNumber());
            etAccountNumber.setText(mAccount.getIfscCode());
        }
    }
}
