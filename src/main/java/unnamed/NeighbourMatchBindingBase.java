/*
 * Base for the data binding of the neighbour_match_item layout. It holds each view of that row as
 * a public final field and keeps the MatchCard and ItemActionDispatcher models in protected
 * fields, leaving the setters that assign them to a concrete subclass. Callers get an instance
 * through the static inflate methods. These inflate the layout and return the binding that data
 * binding creates for it, typed as this base class.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;
import co.soldario.utils.CircleImageView;

public abstract class NeighbourMatchBindingBase
    extends ViewDataBinding {
    public final AppCompatImageButton buttonMore;

    public final LinearLayout layoutRoot;

    public final AppCompatImageView imageStatus;

    public final AppCompatImageView imageStart;

    public final AppCompatImageView imageEnd;

    public final CircleImageView avatarView;

    public final LinearLayout layoutDetails;

    public final LinearLayout layoutFooter;

    public final FrameLayout frameBody;

    public final ConstraintLayout layoutConstraint;

    public final AppCompatTextView textName;

    public final AppCompatTextView textCollege;

    public final AppCompatTextView textDistance;

    public final AppCompatTextView textPrice;

    public final AppCompatTextView textSeats;

    public final AppCompatTextView textTime;

    public final AppCompatTextView textStatus;

    public final AppCompatTextView textVehicle;

    public final AppCompatTextView textType;

    public final AppCompatTextView textRating;

    /**
     * Row data; this class never assigns it, only the subclass's setUserModel can.
     */
    protected MatchCard userModel;

    /**
     * Receiver for the row's actions, likewise assigned only through the subclass setter.
     */
    protected ItemActionDispatcher rideModel;

    protected NeighbourMatchBindingBase(final Object _bindingComponent, final View _root,
        final int _localFieldCount,
        final AppCompatImageButton buttonMore,
        final LinearLayout layoutRoot,
        final AppCompatImageView imageStatus,
        final AppCompatImageView imageStart,
        final AppCompatImageView imageEnd,
        final CircleImageView avatarView,
        final LinearLayout layoutDetails,
        final LinearLayout layoutFooter,
        final FrameLayout frameBody,
        final ConstraintLayout layoutConstraint,
        final AppCompatTextView textName,
        final AppCompatTextView textCollege,
        final AppCompatTextView textDistance,
        final AppCompatTextView textPrice,
        final AppCompatTextView textSeats,
        final AppCompatTextView textTime,
        final AppCompatTextView textStatus,
        final AppCompatTextView textVehicle,
        final AppCompatTextView textType,
        final AppCompatTextView textRating) {
        // The superclass receives the binding component, the row's root view and the count of
        // observed local fields; each view reference is then stored once, since every field is
        // final.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonMore = buttonMore;
        this.layoutRoot = layoutRoot;
        this.imageStatus = imageStatus;
        this.imageStart = imageStart;
        this.imageEnd = imageEnd;
        this.avatarView = avatarView;
        this.layoutDetails = layoutDetails;
        this.layoutFooter = layoutFooter;
        this.frameBody = frameBody;
        this.layoutConstraint = layoutConstraint;
        this.textName = textName;
        this.textCollege = textCollege;
        this.textDistance = textDistance;
        this.textPrice = textPrice;
        this.textSeats = textSeats;
        this.textTime = textTime;
        this.textStatus = textStatus;
        this.textVehicle = textVehicle;
        this.textType = textType;
        this.textRating = textRating;
    }

    /**
     * Lets callers hand the row its data through this base type without knowing the concrete
     * binding.
     */
    public abstract void setUserModel(final MatchCard matchCard);

    public abstract void setRideModel(final ItemActionDispatcher itemActionDispatcher);

    /**
     * Uses the default DataBindingComponent registered with DataBindingUtil, which is null when
     * none was set. With attachToRoot true, the inflated row is added to root.
     */
    public static NeighbourMatchBindingBase inflate(final LayoutInflater inflater,
        final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type <code>DataBindingComponent</code>. This method is deprecated.
     */
    @Deprecated
    public static NeighbourMatchBindingBase inflate(final LayoutInflater inflater,
        final ViewGroup root, final boolean attachToRoot,
        final Object component) {
        // The untyped component goes straight to ViewDataBinding.inflateInternal together with the
        // neighbour_match_item layout id.
        return ViewDataBinding.inflateInternal(inflater, R.layout.neighbour_match_item, root, attachToRoot,
            component);
    }
}
