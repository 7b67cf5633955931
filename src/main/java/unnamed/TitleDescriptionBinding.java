/*
 * Binds a popup with a title, a description, an icon and an action button, and routes taps on the
 * icon and the button to one clickListener variable. The constructor creates two click stubs with
 * source ids 1 and 2, and both call onClick. onClick forwards the tap to whatever listener is set
 * when the tap happens. Because the stubs read the field at click time, they are attached once,
 * and setting the listener needs no view update. Dirty bit 0x2 stands for that one-time attachment
 * and bit 0x1 for the listener.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

public class TitleDescriptionBinding extends LinkedInConnectPopupBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the two text views are found by id, in slots 3 and 4. The root at slot 0 and the
        // button and icon at slots 2 and 1 are left for mapBindings to find another way, so the
        // view count passed is 5.
        sViewsWithIds.put(R.id.txtTitle, 3);
        sViewsWithIds.put(R.id.txtDescription, 4);
    }

    // views
    private final ConstraintLayout mRoot;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Each stub calls back into onClick with its own source id, so one method serves both views.
     */
    private final android.view.View.OnClickListener mCallback2;

    public TitleDescriptionBinding(DataBindingComponent root, View view) {
        this(root, view, mapBindings(root, view, 5, sIncludes, sViewsWithIds));
    }
    private TitleDescriptionBinding(DataBindingComponent root, View view, Object[] bindings) {
        super(root, view, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The icon and the button have their tags cleared after mapping, in the same way as the
        // root.
        this.actionButton.setTag(null);
        this.iconView.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(view);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Id 1 belongs to the icon and id 2 to the button, and this pairing must match both
        // executeBindings and the cases in onClick.
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, so the next executeBindings attaches both click stubs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, nothing is ever reported as changed.
        return false;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Setting the listener marks bit 0x1 and notifies observers of the change.
            // executeBindings does nothing for this bit alone, because the stubs read the field
            // when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a bit set by a setter running at
            // the same time is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The stubs are attached only when bit 0x2 is set, after construction or invalidateAll.
        // Flags of 0x1 alone, as set by setClickListener, skip this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(mCallback2);
            this.iconView.setOnClickListener(mCallback1);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                android.view.View.OnClickListener ClickListener = this.clickListener;
                boolean ClickListenerJavaLangObjectNull = false;



                ClickListenerJavaLangObjectNull = (ClickListener) != (null);
                // With no listener set, the tap is ignored.
                if (ClickListenerJavaLangObjectNull) {




                    ClickListener.onClick(callbackArg);
                }
                break;
            }
            // The button's taps follow the same path as the icon's.
            case 2: {
                // localize variables for thread safety
                android.view.View.OnClickListener ClickListener = this.clickListener;
                boolean ClickListenerJavaLangObjectNull = false;



                ClickListenerJavaLangObjectNull = (ClickListener) != (null);
                if (ClickListenerJavaLangObjectNull) {




                    ClickListener.onClick(callbackArg);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
