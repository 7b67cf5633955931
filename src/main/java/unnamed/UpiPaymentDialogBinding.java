/*
 * Concrete data binding for a payment dialog layout with no variables. The public constructor maps
 * the root's views into six slots, and the private one casts them into the fields declared by
 * ButtonLayoutBinding. Binding state is one dirty-flag word guarded by the instance lock: it
 * starts with every bit set, invalidateAll sets it and requests a rebind, and executeBindings only
 * clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

public class UpiPaymentDialogBinding extends ButtonLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps view ids to slots 1 to 5; slot 0 is read as the root ConstraintLayout.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.closeIcon, 1);
        viewIdMap.put(R.id.txtTitle, 2);
        viewIdMap.put(R.id.txtMessage, 3);
        viewIdMap.put(R.id.btnOneTimePayment, 4);
        viewIdMap.put(R.id.btnSetUpUPI, 5);
    }

    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    public UpiPaymentDialogBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 6, includedLayouts, viewIdMap));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * Slot order must match viewIdMap: slot 4 is the button, slot 5 a LinearLayout, slot 1 the
     * image, and slots 3 and 2 the text views.
     */
    private UpiPaymentDialogBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component,
                root,
                0,
                (AppCompatButton) bindings[4],
                (LinearLayout) bindings[5],
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag lets DataBindingUtil find this binding from the root view; invalidateAll runs
        // last, after every field is set.
        this.setRootTag(root);
        invalidateAll();
    }
}
