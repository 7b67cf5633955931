/*
 * Concrete data binding for a neighbour user card. It maps six views from the root, attaches the
 * action button's click listener during a full rebind, and forwards that button's clicks to the
 * bound RideViewState along with the bound UserViewState. Dirty flags track pending work: bit 1
 * marks a user change, bit 2 a callback change, and bit 4 a full invalidation; executeBindings
 * does view work only for the full invalidation.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

public class NeighbourUserItemBinding extends BaseNeighbourUserItemBinding implements OnClickListener.Listener{

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_location_text, 2);
        sViewsWithIds.put(R.id.location_text, 3);
        sViewsWithIds.put(R.id.neighbour_user_map_container, 4);
        sViewsWithIds.put(R.id.llLikeChat, 5);
    }
    /**
     * The constructor's invalidateAll replaces this initial value with 4.
     */
    private long dirtyFlags = -1L;
    private final View.OnClickListener clickListener;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so pending user or callback bits are dropped;
            // executeBindings does no work for them anyway.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public NeighbourUserItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NeighbourUserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageButton)bindings[1], (LinearLayout)bindings[5], (AppCompatTextView)bindings[3], (FrameLayout)bindings[4], (CardView)bindings[0], (AppCompatTextView)bindings[2]);
        this.actionButton.setTag((Object)null);
        this.rootCard.setTag((Object)null);
        this.setRootTag(root);
        // Wraps this binding as the listener with source id 1, so action button clicks reach
        // onClick below.
        this.clickListener = new OnClickListener(this, 1);
        // Sets the full-invalidation bit and requests a rebind, which is what attaches the click
        // listener.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void setCallback(RideViewState item) {
        this.callback = item;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setUser(UserViewState user) {
        this.user = user;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Both fields are read once into locals, so the null check and the call see the same
        // callback.
        UserViewState user = this.user;
        RideViewState callback = this.callback;
        // Clicks with no callback are ignored. The user is passed as is and may be null.
        boolean hasCallback = callback != null;
        if (hasCallback) {
            callback.onItemClick(callbackArg_0, user);
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Only a full invalidation, such as the constructor's, attaches the listener. A later
        // setUser (bit 1) or setCallback (bit 2) leaves the views untouched, because onClick reads
        // the fields at click time.
        if ((dirtyFlags & 4L) != 0L) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
    }
}
