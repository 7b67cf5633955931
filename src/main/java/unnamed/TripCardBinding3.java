/*
 * Data binding for a ride card. Its left side includes three child layouts, and its right side is
 * hidden when subscriptions are off. Setting rideCardModel or subscriptionEnabled sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then reads the model, picks the route text,
 * pushes values into the child bindings and finally runs their own bindings. The children are
 * observed as local fields 0 to 2, and lifecycle owner, invalidation and pending checks are
 * forwarded to them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

public class TripCardBinding3 extends TripCardLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Index 1 is leftLayout, which includes the three layouts in binding slots 4, 5 and 6.
        // Slots 7 and 8 hold the card and the button layout, giving 9 slots in total.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"layout_base_user_detail_cabpool", "layout_base_trip_card_cabpool", "layout_ride_index_details"},
                new int[]{4, 5, 6},
                new int[]{R.layout.layout_base_user_detail_cabpool, R.layout.layout_base_trip_card_cabpool,
                        R.layout.layout_ride_index_details});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 7);
        sViewsWithIds.put(R.id.buttonLayout, 8);
    }

    private final ConstraintLayout rootLayout;
    private final RelativeLayout leftLayout;
    private final RelativeLayout rightLayout;
    // bit flags of pending binding changes
    private long mDirtyFlags;

    public TripCardBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, TripCardBinding3.sIncludes, TripCardBinding3.sViewsWithIds));
    }

    private TripCardBinding3(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The count 3 matches the three child bindings that onFieldChange handles.
        super(bindingComponent, view, 3, (RideInfoBinding) objects[5], (View) objects[2],
                (LinearLayout) objects[8], (CardView) objects[7], (LayoutRideIndexDetailsBinding) objects[6],
                (PostRideFragmentBinding) objects[4]);
        // The constructor's final call to invalidateAll replaces this value.
        this.mDirtyFlags = -1L;
        this.setContainedBinding(this.userDetailLayout);
        // Clearing the tag removes the binding tag that mapBindings used to locate the view.
        this.accentView.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.leftLayout = (RelativeLayout) objects[1];
        this.leftLayout.setTag(null);
        this.rightLayout = (RelativeLayout) objects[3];
        this.rightLayout.setTag(null);
        // Each include is registered as contained in this binding before invalidateAll, which then
        // invalidates it too.
        this.setContainedBinding(this.tripCardLayout);
        this.setContainedBinding(this.rideDetailsLayout);
        this.setRootTag(view);
        this.invalidateAll();
    }

    private boolean onChangeUserDetail(final RideInfoBinding binding, final int n) {
        if (n == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTripCard(final LayoutRideIndexDetailsBinding mapViewHolder, final int n) {
        if (n == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeRideDetails(final PostRideFragmentBinding postRideFragmentBinding, final int n) {
        if (n == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;

                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Local field ids 0, 1 and 2 are the user detail, ride details and trip card children,
        // setting bits 0x1, 0x2 and 0x4. Any other id, or any child property id other than 0,
        // returns false and requests no rebind.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeUserDetail((RideInfoBinding)o, n2);
            }
            case 1: {
                return this.onChangeRideDetails((PostRideFragmentBinding)o, n2);
            }
            case 2: {
                return this.onChangeTripCard((LayoutRideIndexDetailsBinding)o, n2);
            }
        }
    }

    @Override
    public void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleHolder) {
        super.setLifecycleOwner(lifecycleHolder);
        // Forwarded so that each included binding uses the same lifecycle owner as the card.
        this.rideDetailsLayout.setLifecycleOwner(lifecycleHolder);
        this.userDetailLayout.setLifecycleOwner(lifecycleHolder);
        this.tripCardLayout.setLifecycleOwner(lifecycleHolder);
    }

    @Override
    public void setSubscriptionEnabled(final boolean subscriptionEnabled) {
        this.subscriptionEnabled = subscriptionEnabled;
        synchronized(this) {
            // Bit 0x10 selects the visibility block in executeBindings.
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setRideCardModel(final RideCardModel rideCardModel) {
        this.rideCardModel = rideCardModel;
        synchronized(this) {
            // Bit 0x8, together with invalidateAll's 0x20, forms the 0x28 mask that rereads the
            // model.
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter called during binding sets
            // a fresh bit for the next pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final RideCardModel rideCardModel = this.rideCardModel;
        final boolean subscriptionEnabled = this.subscriptionEnabled;
        String routeText = null;
        int rightLayoutVisibility = 0;
        RideRouteModel rideRouteModel = null;
        TripDetails tripDetails = null;
        String routeName = null;
        int index = 0;
        int count = 0;
        int accentBackground = 0;
        boolean hasRouteName = false;
        if ((mDirtyFlags & 0x28L) != 0x0L) {
            // With a null model, index, count and background stay 0 and route and trip details
            // stay null, and these values are still pushed into the children below.
            if (rideCardModel != null) {
                rideRouteModel = rideCardModel.getRoute();
                index = rideCardModel.getIndex();
                tripDetails = rideCardModel.getTripDetails();
                count = rideCardModel.getCount();
                accentBackground = rideCardModel.getAccentBackground();
            }
            if (rideRouteModel != null) {
                routeName = rideRouteModel.getName();
            }
            hasRouteName = routeName != null;
            // Bit 0x80 records that the route has a name and 0x40 that it has none; only 0x40 lets
            // the address be read below.
            mDirtyFlags |= (hasRouteName ? 128L : 64L);
        }
        // 0x30 is the subscription bit 0x10 or 0x20. Disabled gives View.GONE;
        // otherwise 0, VISIBLE.
        if ((mDirtyFlags & 0x30L) != 0x0L) {
            mDirtyFlags |= (subscriptionEnabled ? 512L : 256L);
            if (!subscriptionEnabled) {
                rightLayoutVisibility = View.GONE;
            }
        }
        // the address is only read when the route has no name
        final String routeAddress = (mDirtyFlags & 0x40L) != 0x0L && rideRouteModel != null
                ? rideRouteModel.getAddress() : null;
        if ((mDirtyFlags & 0x28L) != 0x0L) {
            // For example, a route named Home shows "Home"; a route with no name and the address
            // "5 Main St" shows the address; no route gives null.
            routeText = hasRouteName ? routeName : routeAddress;
        }
        if ((mDirtyFlags & 0x28L) != 0x0L) {
            this.userDetailLayout.setTripDetails(tripDetails);
            RideBindingAdapters.setBackgroundResource(this.accentView, accentBackground);
            this.tripCardLayout.setIndex(index);
            this.tripCardLayout.setRouteText(routeText);
            this.tripCardLayout.setCount(count);
            this.rideDetailsLayout.setRoute(rideRouteModel);
        }
        if ((mDirtyFlags & 0x30L) != 0x0L) {
            this.rightLayout.setVisibility(rightLayoutVisibility);
        }
        // Runs whatever bits were set, so a pass triggered only by a child change (bits 0x1 to
        // 0x4) still refreshes the children.
        ViewDataBinding.executeBindingsOn(this.rideDetailsLayout);
        ViewDataBinding.executeBindingsOn(this.userDetailLayout);
        ViewDataBinding.executeBindingsOn(this.tripCardLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The card's own flags are checked first, then each child in turn, returning at the
            // first one with pending work.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.rideDetailsLayout.hasPendingBindings()) {
            return true;
        }
        if (this.userDetailLayout.hasPendingBindings()) {
            return true;
        }
        return this.tripCardLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 lies in both the 0x28 model mask and the 0x30 subscription mask, so the next
            // executeBindings recomputes every value.
            this.mDirtyFlags = 32L;
        }
        this.rideDetailsLayout.invalidateAll();
        this.userDetailLayout.invalidateAll();
        this.tripCardLayout.invalidateAll();
        this.requestRebind();
    }
}
