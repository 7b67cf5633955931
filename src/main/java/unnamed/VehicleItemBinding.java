package unnamed;

import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import com.denzcoskun.imageslider.ImageSlider;

/**
 * Binding of a sMart listing card (smart_item_row_vehicle): the views and variables the listing adapters use.
 */
public abstract class VehicleItemBinding extends ViewDataBinding {
    public final AppCompatButton chatButton;
    public final AppCompatButton editDetailsButton;
    public final AppCompatButton removeListingButton;
    public final ImageSlider imageSlider;
    public final SmartItemRowVehicleImageBinding content;
    public final SmartItemRowVehicleImageBinding vehicleImageLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    protected VehicleItemBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatButton chatButton,
            AppCompatButton editDetailsButton,
            AppCompatButton removeListingButton,
            ImageSlider imageSlider,
            SmartItemRowVehicleImageBinding content,
            SmartItemRowVehicleImageBinding vehicleImageLayout,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.chatButton = chatButton;
        this.editDetailsButton = editDetailsButton;
        this.removeListingButton = removeListingButton;
        this.imageSlider = imageSlider;
        this.content = content;
        this.vehicleImageLayout = vehicleImageLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    // Named as generated bindings name them, so that Kotlin's binding.vehicle = ... calls the setter.
    protected Boolean mShowDetails;
    protected VehicleDetailsModel mVehicle;

    /** Shows the owner's edit and remove actions instead of the chat button. */
    public abstract void setShowDetails(Boolean showDetails);

    public Boolean getShowDetails() {
        return mShowDetails;
    }

    public abstract void setVehicle(VehicleDetailsModel vehicle);

    public VehicleDetailsModel getVehicle() {
        return mVehicle;
    }

    public static VehicleItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, co.soldario.R.layout.smart_item_row_vehicle, root,
                attachToRoot);
    }

}
