/*
 * Data-binding class for a subscription item layout with no bound variables: it finds six views
 * once by id and hands five of them to the base class. The static table maps each view id to its
 * slot in the bindings array, and slot 0 is the root ConstraintLayout. mDirtyFlags records whether
 * a rebind is pending: invalidateAll sets it and schedules a rebind, and executeBindings only
 * clears it because there are no expressions to evaluate.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

public class SubscriptionItemBinding extends BaseSubscriptionItemBinding {

    /**
     * Included layouts
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subscription_viewProgress, 1);
        sViewsWithIds.put(R.id.closeIcon, 2);
        sViewsWithIds.put(R.id.ivFeatures, 3);
        sViewsWithIds.put(R.id.btnRemove, 4);
        sViewsWithIds.put(R.id.btnAction, 5);
    }

    /**
     * Starts at -1 (all bits set), so hasPendingBindings reports true before the constructor's
     * invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout mRoot;

    public SubscriptionItemBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the slot count: the root plus the five ids registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SubscriptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[5]
                , (AppCompatButton) bindings[4]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (View) bindings[1]
        );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * With a local field count of 0 no observables are tracked, so a change here never triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
