/*
 * Data binding for a row with an image and a text label, where only the label's text is bound,
 * from the text field. Three view slots are mapped: the root at 0, the label at 1 (found by tag)
 * and the image at 2 (found by its id). Dirty bits are taken and cleared under the lock, and the
 * label is updated when bit 0x2 or bit 0x4 is set. invalidateAll sets 0x4.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

public class ExpressCheckoutBinding extends HeaderRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The image has no binding expression, so it is found by id, while the label at slot 1
        // carries a binding tag.
        sViewsWithIds.put(R.id.ivExpressCheckout, 2);
    }

    private long mDirtyFlags;
    private final ConstraintLayout mRoot;

    public ExpressCheckoutBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ExpressCheckoutBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 0, (AppCompatImageView) array[2], (AppCompatTextView) array[1]);
        // invalidateAll replaces the -1 with 0x4 before any binding pass runs.
        this.mDirtyFlags = -1L;
        this.mRoot = (ConstraintLayout) array[0];
        this.mRoot.setTag(null);
        // Only the root and the label had binding tags, so only their tags are cleared. The
        // id-found image keeps its tag.
        this.label.setTag(null);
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
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        final String text = this.text;

        // Bit 0x4 is the invalidate-all bit, so the first pass after construction always writes
        // the label, even when text is null.
        final long n = mDirtyFlags & 0x6L;

        if (n != 0L) {
            TextBinder.setText(this.label, text);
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
            this.mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }
}
