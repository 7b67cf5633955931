/*
 * Generated data-binding class for a layout with a toolbar, a shadow view and a container, and no
 * bound variables. A static table maps three view ids to slots 1 to 3 of the bindings array; slot
 * 0 holds the root. The constructor passes those views to the abstract base, marks the binding
 * dirty and requests a rebind. Because nothing is observed, executeBindings only clears the dirty
 * flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

public class PaymentViaBinding extends AbstractPaymentViaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The values are slots in the array returned by mapBindings. The constructor casts
        // bindings[3] to FrameLayout and bindings[1] and bindings[2] to View, so each slot must
        // match its cast.
        sparseIntArray.put(R.id.toolbarPaymentVia, 1);
        sparseIntArray.put(R.id.fakeShadowView, 2);
        sparseIntArray.put(R.id.containerPaymentVia, 3);
    }

    private final ConstraintLayout rootLayout;

    private long mDirtyFlags;

    public PaymentViaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: the root plus the three views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }

    private PaymentViaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[3], (View) bindings[2], (View) bindings[1]);
        // -1 sets every dirty bit; invalidateAll then sets the flags to 1.
        this.mDirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the root's tag removes the layout marker that mapBindings reads. setRootTag
        // then stores this binding on the root so DataBindingUtil.getBinding can find it.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until the next executeBindings clears the flags.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
