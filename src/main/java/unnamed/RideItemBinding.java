/*
 * Concrete data binding for a ride row. It maps four views and, when an item change or a full
 * invalidation is pending, copies the item's mode, details and time into an icon, a text view and
 * an HTML-formatted text view. Dirty flags use bit 1 for an item change and bit 2 for a full
 * invalidation, and executeBindings updates the views when either bit is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RideItemBinding extends BaseRideItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views, so the four slots that mapBindings fills hold the root
        // layout and the three tagged views.
        sViewsWithIds = null;
    }
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public RideItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RideItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView)bindings[1], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[2]);
        this.modeIcon.setTag((Object)null);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.detailsText.setTag((Object)null);
        this.timeText.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }


    @Override
    public void setItem(RideItemState item) {
        this.item = item;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String rideTime = null;
        String rideDetails = null;
        // These defaults apply when item is null. Mode 0 counts as having a mode, so the icon
        // stays visible and is given image 0, and both texts are bound as null.
        int rideMode = 0;
        int iconVisibility = 0;

        RideItemState data = this.item;
        if ((dirtyFlags & 3L) != 0L) {
            if (data != null) {
                rideTime = data.getRideTime();
                rideDetails = data.getRideDetails();
                rideMode = data.getRideMode();
            }

            // Only -1 means no mode. For example, mode 3 gives VISIBLE, while mode -1 gives
            // INVISIBLE, which hides the icon but keeps its space in the row.
            boolean hasMode = rideMode != -1;
            if ((dirtyFlags & 3L) != 0L) {
                if (hasMode) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            // icon is hidden (INVISIBLE) when there is no ride mode
            iconVisibility = hasMode ? View.VISIBLE : View.INVISIBLE;
        }

        // This is the same mask as above, so the views are updated exactly when the values were
        // computed; a full invalidation with a null item still pushes the null defaults.
        if ((dirtyFlags & 3L) != 0L) {
            BindingAdapters.setImage(this.modeIcon, rideMode);
            this.modeIcon.setVisibility(iconVisibility);
            ViewBindings.bindText(this.detailsText, rideDetails);
            BindingAdapters.setHtmlText(this.timeText, rideTime);
        }

    }
}
