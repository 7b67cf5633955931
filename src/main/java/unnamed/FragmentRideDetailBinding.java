/*
 * Abstract data-binding class for a ride-detail layout. It keeps final references to five icons, a
 * content layout and four text views, and declares three bound variables: ride data, user data and
 * status text. Subclasses pass the view references through the constructor and implement the three
 * setters, which decide how each new value reaches the views.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentRideDetailBinding extends ViewDataBinding {

    /**
     * The bound variables are protected and non-final so a subclass's setters can store new values
     * in them.
     */
    protected SellerInfo rideData;

     public final AppCompatImageView startIcon;

     public final AppCompatImageView endIcon;

     public final AppCompatImageView statusIcon;

     public final AppCompatImageView actionIcon;

     public final AppCompatImageView closeIcon;

     public final ConstraintLayout contentLayout;

     public final AppCompatTextView titleText;

     public final AppCompatTextView subtitleText;

     public final AppCompatTextView priceText;

     public final AppCompatTextView dateText;


     protected String statusText;
     protected UserData userData;

     /**
      * View references are fixed here, while the three bound variables stay null until their
      * setters run.
      */
     protected FragmentRideDetailBinding( Object _bindingComponent, View _root,int _localFieldCount, AppCompatImageView startIcon, AppCompatImageView endIcon, AppCompatImageView statusIcon, AppCompatImageView actionIcon, AppCompatImageView closeIcon, ConstraintLayout contentLayout, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView priceText, AppCompatTextView dateText) {
          super(_bindingComponent, _root, _localFieldCount);
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.statusIcon = statusIcon;
        this.actionIcon = actionIcon;
        this.closeIcon = closeIcon;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.dateText = dateText;
    }


    /**
     * Each setter is abstract, so the subclass decides what changes on screen when a new value
     * arrives.
     */
    public abstract void setRideData(SellerInfo item);


    public abstract void setUserData(UserData item);


    public abstract void setStatusText(String item);
}
