/*
 * Holds final references to the images, buttons, progress container and text views of a post-ride
 * layout, all received once through the constructor. It also holds two bound variables, a
 * ViewState and a RideRouteModel, which concrete subclasses store through setModel and
 * setViewModel and then apply when binding.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import co.soldario.utils.CircleImageView;

public abstract class PostRideFragmentBinding
extends ViewDataBinding {
    public final CircleImageView driverImage;
    public final AppCompatImageView callButton;
    public final AppCompatImageView chatButton;
    public final CircleImageView vehicleImage;
    public final AppCompatImageView shareButton;
    public final FrameLayout progressContainer;
    public final AppCompatImageView backButton;
    public final AppCompatImageView closeButton;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView priceText;
    public final AppCompatTextView timeText;
    public final AppCompatTextView distanceText;
    /**
     * Written by the subclass's setModel and kept protected so subclasses can read it when
     * applying bindings.
     */
    protected ViewState model;
    protected RideRouteModel viewModel;

    /**
     * bindingComponent, the root view and localFieldCount go unchanged to ViewDataBinding, and
     * each remaining view argument is stored in the field of the same name.
     */
    protected PostRideFragmentBinding(Object bindingComponent, View view, int localFieldCount, CircleImageView driverImage, AppCompatImageView callButton, AppCompatImageView chatButton, CircleImageView vehicleImage, AppCompatImageView shareButton, FrameLayout progressContainer, AppCompatImageView backButton, AppCompatImageView closeButton, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView priceText, AppCompatTextView timeText, AppCompatTextView distanceText) {
        super(bindingComponent, view, localFieldCount);
        this.driverImage = driverImage;
        this.callButton = callButton;
        this.chatButton = chatButton;
        this.vehicleImage = vehicleImage;
        this.shareButton = shareButton;
        this.progressContainer = progressContainer;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.timeText = timeText;
        this.distanceText = distanceText;
    }

    /**
     * Implementations store the value in viewModel.
     */
    public abstract void setViewModel(RideRouteModel viewModel);

    public abstract void setModel(ViewState model);
}
