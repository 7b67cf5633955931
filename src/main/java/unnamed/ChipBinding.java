/*
 * Data binding for a single chip inside a ConstraintLayout, whose text is taken from the view
 * model's chip text. Setting a dirty bit requests a rebind, and executeBindings takes and clears
 * the pending bits under the lock and pushes the text when bit 0x1 or bit 0x2 is set.
 * invalidateAll sets only 0x2.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public class ChipBinding extends ChipRowBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags;
    private final ConstraintLayout mRoot;

    public ChipBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // Two view slots: slot 0 is the root and slot 1 is the chip, both found through layout
        // tags because neither the include table nor the id table is used.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, ChipBinding.sIncludes, ChipBinding.sViewsWithIds));
    }

    private ChipBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 0, (Chip) array[1]);
        // The -1 is replaced with 0x2 by the invalidateAll call at the end of the constructor.
        this.mDirtyFlags = -1L;
        this.chip.setTag(null);
        this.mRoot = (ConstraintLayout) array[0];
        this.mRoot.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change that arrives during
            // binding sets a new bit and is applied on a later pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        final RideModel viewModel = this.viewModel;

        final long n = mDirtyFlags & 0x3L;
        String s = null;
        // A null view model gives null text, which is still passed to TextBinder, so the chip is
        // cleared rather than left stale.
        if (n != 0L && viewModel != null) {
            s = viewModel.getChipText();
        }

        if (n != 0L) {
            TextBinder.setText(this.chip, s);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }
}
