package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import co.soldario.R;
import com.denzcoskun.imageslider.ImageSlider;
import java.util.ArrayList;


/**
 * Binding of the views and variables that SmartVehicleBinding binds.
 */
public abstract class VehicleItemBinding extends ViewDataBinding {
    public final AppCompatButton detailText;
    public final AppCompatButton firstButton;
    public final AppCompatButton imageSlider;
    public final ImageSlider secondButton;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView thirdButton;
    public final AppCompatTextView titleText;
    public final FragmentRideDetailBinding userDetails;

    protected Boolean showDetails;
    protected VehicleDetailsModel vehicle;

    protected VehicleItemBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatButton detailText,
            AppCompatButton firstButton,
            AppCompatButton imageSlider,
            ImageSlider secondButton,
            AppCompatTextView subtitleText,
            AppCompatTextView thirdButton,
            AppCompatTextView titleText,
            FragmentRideDetailBinding userDetails) {
        super(bindingComponent, root, localFieldCount);
        this.detailText = detailText;
        this.firstButton = firstButton;
        this.imageSlider = imageSlider;
        this.secondButton = secondButton;
        this.subtitleText = subtitleText;
        this.thirdButton = thirdButton;
        this.titleText = titleText;
        this.userDetails = userDetails;
    }

    public abstract void setShowDetails(Boolean ShowDetails);

    public Boolean getShowDetails() {
        return showDetails;
    }

    public abstract void setVehicle(VehicleDetailsModel Vehicle);

    public VehicleDetailsModel getVehicle() {
        return vehicle;
    }
}
