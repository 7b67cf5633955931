/*
 * Data binding for a ride card that fills driver, fare, date, address, name and rating views and
 * drives an included route-details binding. Each setter stores a model, sets its own dirty bit
 * (details 0x2, status 0x4, route 0x8) and requests a rebind. invalidateAll sets 0x10 and
 * invalidates the included binding. executeBindings takes and clears the bits under the lock, then
 * recomputes only the groups whose mask (0x12, 0x14, 0x18) matches. It adds branch bits to its
 * local copy so that dependent values are computed only for the branch taken, and binds the
 * included layout on every pass.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;
import co.soldario.utils.CircleImageView;

public class RideCardBinding2 extends RideCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nineteen slots: the root at 0, the included layout at 13, five views found by id at 14
        // to 18, and the tagged views at 1 to 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[]{"layout_ride_index_details"}, new int[]{13}, new int[]{R.layout.layout_ride_index_details});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgRate, 14);
        sViewsWithIds.put(R.id.contactBtnLayout, 15);
        sViewsWithIds.put(R.id.txtContact, 16);
        sViewsWithIds.put(R.id.txtChat, 17);
        sViewsWithIds.put(R.id.profileBg, 18);
    }
    /**
     * Bits 0x1 to 0x10 are set by the included binding, the three setters and invalidateAll.
     * executeBindings adds bits 0x20 to 0x1000 only to its local copy to record which branch each
     * condition took.
     */
    private long mDirtyFlags;

    private final ConstraintLayout mRoot;

    private final AppCompatImageView mProfileIcon;

    public RideCardBinding2(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 19, sIncludes, sViewsWithIds));
    }

    private RideCardBinding2(final DataBindingComponent dataBindingComponent, final View view, Object[] bindings) {
        // The 1 is the number of observed fields; slot 0 is the included LayoutRideIndexDetailsBinding, which
        // onFieldChange handles.
        super(dataBindingComponent, view, 1, (LinearLayout) bindings[15], (CircleImageView) bindings[12], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[1], (CircleImageView) bindings[11], (AppCompatImageView) bindings[14], (AppCompatImageView) bindings[7], (FrameLayout) bindings[18], (LayoutRideIndexDetailsBinding) bindings[13], (TextView) bindings[17], (TextView) bindings[16], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5]);

        // Overwritten with 0x10 by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1L;

        this.driverAvatar.setTag(null);
        this.callButton.setTag(null);
        this.messageButton.setTag(null);
        this.passengerAvatar.setTag(null);
        this.routeIcon.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];

        this.mRoot.setTag(null);

        this.mProfileIcon = (AppCompatImageView) bindings[8];

        this.mProfileIcon.setTag(null);

        // Registers the included binding as a child of this one, which is what makes its changes
        // arrive through onFieldChange.
        setContainedBinding(this.mapView);

        this.fareText.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.seatsText.setTag(null);
        this.priceText.setTag(null);
        this.distanceText.setTag(null);

        setRootTag(view);

        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return n == 0 ? this.onRideInfoChanged((LayoutRideIndexDetailsBinding) o, n2) : false;
    }

    /**
     * Only field id 0, a change of the whole included binding, marks bit 0x1 and returns true to
     * request a rebind. Other ids are ignored.
     */
    private boolean onRideInfoChanged(final LayoutRideIndexDetailsBinding mapViewHolder, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so that any LiveData it holds follows the same
        // lifecycle.
        this.mapView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setRideDetails(final PaymentModel rideDetails) {
        // The same store, mark, notify and rebind steps are repeated in the other two setters with
        // bits 0x4 and 0x8.
        this.rideDetails = rideDetails;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public void setRideStatus(final DetailViewModel rideStatus) {
        this.rideStatus = rideStatus;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public void setRideRoute(final RideRouteModel rideRoute) {
        this.rideRoute = rideRoute;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final PaymentModel rideDetails = this.rideDetails;
        final DetailViewModel rideStatus = this.rideStatus;
        final RideRouteModel rideRoute = this.rideRoute;
        // 0x12 matches a new rideDetails or an invalidateAll.
        final long n = mDirtyFlags & 0x12L;
        int linkedInVisibility;
        if (n != 0L) {
            RideMatch rideMatch;
            if (rideDetails != null) {
                rideMatch = rideDetails.getRideMatch();
            } else {
                rideMatch = null;
            }
            UserProfile userValue;
            if (rideMatch != null) {
                userValue = rideMatch.getUserValue();
            } else {
                userValue = null;
            }
            Boolean hasLinkedIn;
            if (userValue != null) {
                hasLinkedIn = userValue.isHasLinkedIn();
            } else {
                hasLinkedIn = null;
            }
            // safeUnbox turns a null anywhere in the details, match or user chain into false, so
            // the LinkedIn views are hidden when data is missing.
            final boolean showLinkedIn = ViewDataBinding.safeUnbox(hasLinkedIn);
            if (n != 0L) {
                if (showLinkedIn) {
                    mDirtyFlags |= 0x1000L;
                } else {
                    mDirtyFlags |= 0x800L;
                }
            }
            if (!showLinkedIn) {
                linkedInVisibility = View.GONE;
            } else {
                linkedInVisibility = View.VISIBLE;
            }
        } else {
            // This placeholder is never applied, because the block that sets the visibility checks
            // the same 0x12 mask.
            linkedInVisibility = 0;
        }
        // 0x14 matches a new rideStatus or an invalidateAll. The colours and icon default to 0
        // when rideStatus is null.
        final long n2 = mDirtyFlags & 0x14L;
        int iconRes;
        int strokeColor;
        int fillColor;
        RideRouteModel routeModel;
        String routeName;
        boolean hasRouteName;
        if (n2 != 0L) {
            if (rideStatus != null) {
                iconRes = rideStatus.getIconRes();
                strokeColor = rideStatus.getStrokeColor();
                fillColor = rideStatus.getFillColor();
                routeModel = rideStatus.getRouteModel();
            } else {
                routeModel = null;
                iconRes = 0;
                strokeColor = 0;
                fillColor = 0;
            }
            if (routeModel != null) {
                routeName = routeModel.getRouteName();
            } else {
                routeName = null;
            }
            hasRouteName = routeName != null;
            if (n2 != 0L) {
                // 0x100 marks a present route name, and 0x80 marks a missing one, which later
                // makes the route summary get read.
                if (hasRouteName) {
                    mDirtyFlags |= 0x100L;
                } else {
                    mDirtyFlags |= 0x80L;
                }
            }
        } else {
            routeModel = null;
            iconRes = 0;
            strokeColor = 0;
            fillColor = 0;
            routeName = null;
            hasRouteName = false;
        }
        // 0x18 matches a new rideRoute or an invalidateAll. With a null rideRoute every value
        // falls back to null, 0 or false.
        final long n3 = mDirtyFlags & 0x18L;
        String ratingText;
        String fullName;
        int ratingVisibility;
        String fare;
        String messageIcon;
        String date;
        String cityName;
        String driverImageUrl;
        TransportModeItem transportMode;
        String score;
        boolean cityEmpty;
        if (n3 != 0L) {
            String lastName;
            int ratingCount;
            Double rating;
            String firstName;
            boolean ratingEnabled;
            if (rideRoute != null) {
                lastName = rideRoute.getLastName();
                ratingCount = rideRoute.getRatingCount();
                rating = rideRoute.getRating();
                firstName = rideRoute.getFirstName();
                fare = rideRoute.getFare();
                ratingEnabled = rideRoute.isRatingEnabled();
                transportMode = rideRoute.getTransportMode();
                messageIcon = rideRoute.getMessageIcon();
                date = rideRoute.getDate();
                cityName = rideRoute.getCityName();
                driverImageUrl = rideRoute.getDriverImageUrl();
            } else {
                lastName = null;
                ratingCount = 0;
                rating = null;
                firstName = null;
                fare = null;
                ratingEnabled = false;
                transportMode = null;
                messageIcon = null;
                date = null;
                cityName = null;
                driverImageUrl = null;
            }
            if (n3 != 0L) {
                if (ratingEnabled) {
                    mDirtyFlags |= 0x400L;
                } else {
                    mDirtyFlags |= 0x200L;
                }
            }
            // Formats the rating with the ratings string from the priceText view's resources, and
            // joins the first and last names with nameConcatFormat.
            ratingText = String.format(this.priceText.getResources().getString(R.string.ratings), rating);
            fullName = this.seatsText.getResources().getString(R.string.nameConcatFormat, firstName, lastName);
            // The views keep their space when ratings are off.
            ratingVisibility = ratingEnabled ? View.VISIBLE : View.INVISIBLE;
            cityEmpty = TextUtils.isEmpty(cityName);
            if ((mDirtyFlags & 0x18L) != 0L) {
                if (cityEmpty) {
                    mDirtyFlags |= 0x40L;
                } else {
                    mDirtyFlags |= 0x20L;
                }
            }
            // Wraps the count in parentheses, so a rating count of 12 gives "(12)".
            score = "(" + String.valueOf(ratingCount) + ")";
        } else {
            ratingText = null;
            fullName = null;
            ratingVisibility = 0;
            fare = null;
            messageIcon = null;
            date = null;
            cityName = null;
            driverImageUrl = null;
            transportMode = null;
            score = null;
            cityEmpty = false;
        }
        String locality;
        String localityWithCity;
        // The locality is read only when the city branch was taken in this pass, which means only
        // when 0x18 matched.
        if ((mDirtyFlags & 0x60L) != 0L) {
            if (rideRoute != null) {
                locality = rideRoute.getLocality();
            } else {
                locality = null;
            }
            if ((mDirtyFlags & 0x20L) != 0L) {
                // The city is added only when it is non-empty, so locality "A" with city "B" gives
                // "A, B".
                localityWithCity = locality + ", " + cityName;
            } else {
                localityWithCity = null;
            }
        } else {
            locality = null;
            localityWithCity = null;
        }
        String routeSummary = null;
        // The summary is read only when the route name is missing, so it is used only as a
        // fallback label.
        if ((mDirtyFlags & 0x80L) != 0x0L && routeModel != null) {
            routeSummary = routeModel.getRouteSummary();
        }
        String addressText;
        if ((mDirtyFlags & 0x18L) != 0L) {
            // An empty city shows the bare locality. Otherwise the combined "locality, city" text
            // goes into timeText.
            addressText = cityEmpty ? locality : localityWithCity;
        } else {
            addressText = null;
        }
        final long n4 = mDirtyFlags & 0x14L;
        String routeLabel = null;
        if (n4 != 0L) {
            // For example, a route named "R" shows "R" even when a summary exists, and a null name
            // shows the summary, which may itself be null.
            routeLabel = hasRouteName ? routeName : routeSummary;
        }
        // The route-driven values are written only when 0x18 matched. callButton and timeText
        // share ratingVisibility, so both follow the rating flag.
        if ((mDirtyFlags & 0x18L) != 0L) {
            ImageBinder.setImageUrl(driverAvatar, driverImageUrl);
            callButton.setVisibility(ratingVisibility);
            ImageBinder.setImageUrl(messageButton, messageIcon);
            ImageBinder.setTransportIcon(passengerAvatar, transportMode);
            TextBinder.setText(fareText, fare);
            TextBinder.setText(dateText, date);
            TextBinder.setText(timeText, addressText);
            timeText.setVisibility(ratingVisibility);
            TextBinder.setText(seatsText, fullName);
            TextBinder.setText(priceText, ratingText);
            TextBinder.setText(distanceText, score);
        }
        // routeIcon and mProfileIcon both follow the LinkedIn flag and are updated only when 0x12
        // matched.
        if ((mDirtyFlags & 0x12L) != 0L) {
            routeIcon.setVisibility(linkedInVisibility);
            mProfileIcon.setVisibility(linkedInVisibility);
        }
        // The included binding gets its colours, label and icon only when 0x14 matched, and then
        // executeBindingsOn runs its pending work on every pass.
        if (n4 != 0L) {
            this.mapView.setFillColor(fillColor);
            this.mapView.setStrokeColor(strokeColor);
            this.mapView.setRouteLabel(routeLabel);
            this.mapView.setIconRes(iconRes);
        }
        ViewDataBinding.executeBindingsOn(this.mapView);
    }

    /**
     * Also reports pending work in the included binding, even when this binding has no dirty bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.mapView.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of all three masks, so one invalidateAll pass recomputes every group.
            this.mDirtyFlags = 0x10L;
        }
        this.mapView.invalidateAll();
        requestRebind();
    }
}
