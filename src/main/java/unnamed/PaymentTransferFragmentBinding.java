package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

/**
 * Binding of the fragment_payment_transfer layout: the views its users read.
 */
public class PaymentTransferFragmentBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.amountInput, 1);
        sViewsWithIds.put(R.id.transferButton, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.payeeText, 4);
    }

    public final EditText amountInput;
    public final Button transferButton;
    public final ProgressBar progressBar;
    public final TextView payeeText;
    private RideState mTransferParams;
    private boolean mLoading;

    private long dirtyFlags = -1L;

    public PaymentTransferFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PaymentTransferFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.amountInput = (EditText) bindings[1];
        this.transferButton = (Button) bindings[2];
        this.progressBar = (ProgressBar) bindings[3];
        this.payeeText = (TextView) bindings[4];
        setRootTag(root);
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

    /** The transfer (co-rider and amount) the screen shows. */
    public void setTransferParams(RideState transferParams) {
        this.mTransferParams = transferParams;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    /** Shows the progress bar and disables the transfer button while a transfer runs. */
    public void setLoading(boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        progressBar.setVisibility(mLoading ? View.VISIBLE : View.GONE);
        transferButton.setEnabled(!mLoading);
        RideState params = mTransferParams;
        if (params != null) {
            String name = params.getLastName() == null ? params.getFirstName() : params.getFirstName() + " " + params.getLastName();
            payeeText.setText(payeeText.getContext().getString(R.string.transfer_payee, name));
            // Unchanged text is left alone, so the amount typed (which updates params) is not rewritten.
            TextViewBindingAdapter.setText(amountInput, String.valueOf(params.getAmount()));
        }
    }

    public static PaymentTransferFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_payment_transfer, root, attachToRoot);
    }

    public static PaymentTransferFragmentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_payment_transfer, null, false);
    }

    public static PaymentTransferFragmentBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
