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
    public final AppCompatButton android;
    public final AppCompatButton androidx;
    public final AppCompatButton co;
    public final ImageSlider com;
    public final AppCompatTextView detailText;
    public final AppCompatTextView firstButton;
    public final AppCompatTextView imageSlider;
    public final FragmentRideDetailBinding java;

    protected Boolean showDetails;
    protected VehicleDetailsModel vehicle;

    protected VehicleItemBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatButton android,
            AppCompatButton androidx,
            AppCompatButton co,
            ImageSlider com,
            AppCompatTextView detailText,
            AppCompatTextView firstButton,
            AppCompatTextView imageSlider,
            FragmentRideDetailBinding java) {
        super(bindingComponent, root, localFieldCount);
        this.android = android;
        this.androidx = androidx;
        this.co = co;
        this.com = com;
        this.detailText = detailText;
        this.firstButton = firstButton;
        this.imageSlider = imageSlider;
        this.java = java;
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
