/*
 * Binds the referral detail screen by mapping the root view tree into four slots: the root
 * ConstraintLayout at 0, the toolbar at 1, the shadow view at 2 and the detail container at 3.
 * HeaderFooterBinding receives the shadow, container and toolbar slots in that order. No variables
 * are bound, so a rebind only clears the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

public class ReferralDetailBinding2 extends HeaderFooterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot indexes; the constructor casts bindings[1] to bindings[3] by these
     * numbers.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar_referral_detail, 1);
        sViewsWithIds.put(R.id.fakeShadowView, 2);
        sViewsWithIds.put(R.id.referralDetailContainer, 3);
    }
    // views
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 with all bits set, so hasPendingBindings is true until executeBindings first
     * runs and sets it to 0.
     */
    private long dirtyFlags = -1;

    public ReferralDetailBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ReferralDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (FrameLayout) bindings[3]
            , (View) bindings[1]
            );
        // The root slot 0 is kept here rather than passed to the superclass.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs before the first
        // draw.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // Nothing is observed, so a field change never requests a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
