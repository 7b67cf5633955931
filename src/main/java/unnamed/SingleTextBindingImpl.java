/*
 * Data binding for a layout with a root LinearLayout and one text view that shows a single string.
 * Setting the data marks a dirty bit and requests a rebind; executeBindings later clears the bits
 * and writes the text.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleTextBindingImpl extends ViewBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    /**
     * Bit 0x1 marks a changed data value and bit 0x2 marks a full invalidation; every access is
     * synchronized on this.
     */
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SingleTextBindingImpl(
            final DataBindingComponent bindingComponent,
            final View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SingleTextBindingImpl(
            final DataBindingComponent bindingComponent,
            final View root, final Object[] bindings) {
        super(bindingComponent, root,
                0
                , (AppCompatTextView) bindings[1]
        );
        // All bits stay set until invalidateAll, at the end of the constructor, narrows them to
        // the full-invalidation bit.
        this.dirtyFlags = -1;
        this.textView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setData(final java.lang.String Data) {
        this.data = Data;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing the flags under the lock means a setData during binding sets
            // fresh bits and triggers another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        final java.lang.String Data = this.data;
        // Either bit triggers the write, so a full invalidation rebinds the text even when setData
        // was never called, and a null string is passed in that case.
        if ((dirtyFlags & 0x3L) != 0) {
            TextBinder.setText(this.textView, Data);
        }
    }
}
