/*
 * Binds a RideType's name, description and icon into a row and forwards clicks on the row root to
 * a RideTypeSelectionListener. Setters mark bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the object lock, then updates only what they
 * call for. Bit 1 marks a new view model, bit 2 a new model, and bit 4 a full invalidation that
 * also installs the click listener.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

public class PostRideTransportModeBinding
extends ItemPaymentBinding
implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the transportModeTypeLayout id to slot 4 of the array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRoot;
    private long mDirtyFlags;
    private final View.OnClickListener mCallback;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.transportModeTypeLayout, 4);
    }

    public PostRideTransportModeBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings gathers 5 views into an array: the root ConstraintLayout at slot 0, the
        // image at 1, the two texts at 2 and 3, and the LinearLayout at 4.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private PostRideTransportModeBinding(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        super(dataBindingComponent, view, 0, (AppCompatTextView)objectArray[2], (AppCompatTextView)objectArray[3], (AppCompatImageView)objectArray[1], (LinearLayout)objectArray[4]);
        // invalidateAll at the end of the constructor overwrites this with 4.
        this.mDirtyFlags = -1L;
        this.titleText.setTag(null);
        this.mRoot = (ConstraintLayout)objectArray[0];
        this.mRoot.setTag(null);
        this.subtitleText.setTag(null);
        this.iconImage.setTag(null);
        this.setRootTag(view);
        // Source id 1 is passed back to onClick, which does not use it.
        this.mCallback = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void setViewModel(RideTypeSelectionListener rideTypeSelectionListener) {
        this.viewModel = rideTypeSelectionListener;
        Object object = this;
        synchronized (object) {
            // executeBindings never tests bit 1, because the click handler reads the view model
            // when the click happens.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setModel(RideType rideType) {
        this.model = rideType;
        Object object = this;
        synchronized (object) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Both values are read at click time, and a null model is passed on unchanged. Without a
        // view model the click does nothing.
        RideTypeSelectionListener rideTypeSelectionListener = this.viewModel;
        RideType rideType = this.model;
        boolean hasListener = rideTypeSelectionListener != null;
        if (hasListener) {
            rideTypeSelectionListener.handle(rideType);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Object object = this;
        synchronized (object) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RideType rideType = this.model;
        // Mask 6 is model bit 2 or invalidation bit 4. Flags of 1 (only the view model changed)
        // give 0 and nothing is redrawn, while flags of 4 rebind the texts and the icon.
        long modelFlags = dirtyFlags & 6L;
        String name;
        String description;
        String icon;
        // When dirty bits are set but the model is null, the texts are cleared and loadIcon gets a
        // null icon.
        if (modelFlags != 0L && rideType != null) {
            name = rideType.getName();
            description = rideType.getDescription();
            icon = rideType.getIcon();
        } else {
            name = null;
            icon = null;
            description = null;
        }
        if (modelFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleText, name);
            TextViewBindingAdapter.setText(this.subtitleText, description);
            RideType.loadIcon(this.iconImage, icon);
        }
        // The click listener is set only when bit 4 is set, as after invalidateAll.
        if ((dirtyFlags & 4L) != 0L) {
            this.mRoot.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        Object object = this;
        synchronized (object) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        Object object = this;
        synchronized (object) {
            // This assigns rather than ORs, so pending bits 1 and 2 are dropped, but bit 4 already
            // covers the model bindings and the listener.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

}
