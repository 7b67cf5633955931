/*
 * Binds the subscription screen's views to two variables, a player state and a viewIntercom flag,
 * using dirty flags. Each setter stores its value, sets one bit, notifies observers and requests a
 * rebind; executeBindings later takes and clears the bits and updates only the affected views. Bit
 * 0x1 marks playerState, 0x2 marks viewIntercom and 0x4 marks a full invalidation. Construction
 * maps ten views from the root, clears their tags and invalidates everything, so the first pass
 * fills every bound view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;
import co.soldario.utils.WrapContentHeightViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;

public class FragmentSubscriptionBinding extends SubscriptionBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three views are located by id into fixed slots of the ten-entry bindings array; the put
     * values are slot indexes, not ids.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_fragment, 7);
        sViewsWithIds.put(R.id.subscription_view_pager, 8);
        sViewsWithIds.put(R.id.activate_subscription_button, 9);
    }
    // views
    private final RelativeLayout rootLayout;
    private final LinearLayout contentLayout;

    /**
     * No observable fields are registered (the superclass is given a count of 0), so no field
     * change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    // dirty flag
    private  long dirtyFlags = -1;

    public FragmentSubscriptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentSubscriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 5 and 7 to 9 go to the superclass's view fields; slot 0 is the root layout
        // and slot 6 is the content layout, both kept here.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[9],
                (FrameLayout) bindings[7], (ShimmerFrameLayout) bindings[5],
                (AppCompatTextView) bindings[4], (WrapContentHeightViewPager) bindings[8],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Each bound view's tag is cleared once the view has been mapped, and setRootTag then ties
        // this binding to root.
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[6];
        this.contentLayout.setTag(null);
        this.infoBulletsLayout.setTag(null);
        this.prefixTitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.infoDetailText.setTag(null);
        this.validityText.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flag value (-1) with 0x4 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of OR-ing because 0x4 alone already passes both the 0x5 and 0x6 tests in
        // executeBindings, so other pending bits add nothing.
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a variable has changed since the last executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter that runs during the view
            // updates marks a fresh change for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int infoBulletsVisibility = 0;
        boolean viewIntercom = false;
        java.lang.String title = null;
        ApiResource playerState = mPlayerState;
        int infoDetailVisibility = 0;
        java.lang.String description = null;
        java.lang.String validity = null;

        // Runs when playerState changed (0x1) or on a full invalidation (0x4); for example, flags
        // of 0x2 alone give 0x2 & 0x5 = 0 and skip this block.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null playerState leaves title, description and validity null, and those nulls
                // are still passed to the adapters below.
                if (playerState != null) {
                    // read playerState.description
                    description = playerState.getDescription();
                    // read playerState.validityDescription
                    validity = playerState.getValidityDescription();
                    // read playerState.prefixTitle
                    title = playerState.getPrefixTitle();
                }
        }
        // Runs when viewIntercom changed (0x2) or on a full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // read viewIntercom
                viewIntercom = mViewIntercom;
            if((dirtyFlags & 0x6L) != 0) {
                if(viewIntercom) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewIntercom ? View.GONE : View.VISIBLE
                infoDetailVisibility = ((viewIntercom) ? (View.GONE) : (View.VISIBLE));
                // read viewIntercom ? View.VISIBLE : View.GONE
                infoBulletsVisibility = ((viewIntercom) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.infoBulletsLayout.setVisibility(infoBulletsVisibility);
            this.infoDetailText.setVisibility(infoDetailVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            SubscriptionBindingAdapters.bindTitle(this.prefixTitleText, title, null);
            BindingAdapters.bindText(this.descriptionText, description);
            // infoDetailText receives the whole playerState, null included, rather than one of its
            // strings.
            SubscriptionBindingAdapters.bindResource(this.infoDetailText, playerState);
            BindingAdapters.bindText(this.validityText, validity);
        }
    }

    @Override
    public void setViewIntercom(boolean viewIntercom) {

        this.mViewIntercom = viewIntercom;
        synchronized(this) {
            // Marks only the viewIntercom bit, so the next pass updates just the two visibilities.
            dirtyFlags |= 0x2L;
        }
        // Observers are notified before the rebind is scheduled; the views themselves change
        // later, in executeBindings.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setPlayerState(ApiResource playerState) {

        this.mPlayerState = playerState;
        synchronized(this) {
            // Marks only the playerState bit, so the next pass rebinds the four text views but
            // leaves the visibilities alone.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
}
