/*
 * Binds a layout of eight views: the constructor captures them, wraps three clickable ones in
 * callbacks numbered 1 to 3 and forces a first binding pass. executeBindings attaches those
 * callbacks on a full invalidation. Each click then goes through onClick to whatever listener
 * setClickListener stored last. Dirty flags are read and written only under the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

public class CalendarItemBinding extends BaseListItemBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps layout ids to slots 4 to 7 of the bindings array; these views carry ids but no binding
     * expressions.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.txtTitle, 4);
        sViewsWithIds.put(R.id.txtDescription, 5);
        sViewsWithIds.put(R.id.ivCalender, 6);
        sViewsWithIds.put(R.id.txtDate, 7);
    }

    // views
    private final ConstraintLayout mRootLayout;

    private final View.OnClickListener mCallback3; // 3

    private final View.OnClickListener mCallback1; // 1

    private final View.OnClickListener mCallback2; // 2

    /**
     * Bit 0x1 marks a listener change and bit 0x2 a full invalidation; the all-ones start value is
     * replaced by invalidateAll at the end of construction.
     */
    private long mDirtyFlags = -1L;

    public CalendarItemBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the bindings array size: slot 0 is the root, 1 to 3 the tagged views, 4 to 7 the
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void setClickListener(View.OnClickListener listener) {
        mClickListener = listener;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Sources 1, 2 and 3 all forward to the same listener, and other ids are ignored. Because
        // mClickListener is read at click time, a new listener works without reattaching
        // callbacks.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    View.OnClickListener listener = mClickListener;
                    if (listener != null) {
                        listener.onClick(view);
                    }
                }
            } else {
                View.OnClickListener listener = mClickListener;
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        } else {
            View.OnClickListener listener = mClickListener;
            if (listener != null) {
                listener.onClick(view);
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change made while binding marks a
        // fresh pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation attaches the callbacks; bit 0x1 alone needs no reattaching
        // because the callbacks look up mClickListener when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(mCallback3);
            this.contentLayout.setOnClickListener(mCallback2);
            this.iconView.setOnClickListener(mCallback1);
        }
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private CalendarItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[3], (ConstraintLayout) bindings[2], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4]);
        // initialize fields
        this.actionButton.setTag(null);
        // Layout tags served only to locate these views during mapBindings and are cleared once
        // the views are captured.
        this.contentLayout.setTag(null);
        this.iconView.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // initialize OnClickListener Callbacks
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }
}
