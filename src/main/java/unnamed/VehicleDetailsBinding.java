package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of a listing's details screen (smart_activity_vehicledetails): the views and variables StoreDetailsActivity uses.
 */
public abstract class VehicleDetailsBinding extends ViewDataBinding {
    public final RecyclerView mediaList;
    public final ViewStateHolder toolbar;
    public final AppCompatButton chatButton;
    public final TextView detailsTitle;
    public final ImageView vehicleImage;
    public final SmartItemRowVehicleImageBinding sellerLayout;
    public final ProgressBar progressBar;
    public final LinearLayout overviewLayout;

    protected VehicleDetailsBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView mediaList,
            ViewStateHolder toolbar,
            AppCompatButton chatButton,
            TextView detailsTitle,
            ImageView vehicleImage,
            SmartItemRowVehicleImageBinding sellerLayout,
            ProgressBar progressBar,
            LinearLayout overviewLayout) {
        super(bindingComponent, root, localFieldCount);
        this.mediaList = mediaList;
        this.toolbar = toolbar;
        this.chatButton = chatButton;
        this.detailsTitle = detailsTitle;
        this.vehicleImage = vehicleImage;
        this.sellerLayout = sellerLayout;
        this.progressBar = progressBar;
        this.overviewLayout = overviewLayout;
    }

    protected VehicleDetailsModel vehicle;
    protected java.util.List<StoreDetailOverviewItemDetails> overviewList;

    public abstract void setVehicle(VehicleDetailsModel vehicle);

    public VehicleDetailsModel getVehicle() {
        return vehicle;
    }

    /** The overview rows (each a label and the listing field it shows) shown under the photos. */
    public abstract void setOverviewList(java.util.List<StoreDetailOverviewItemDetails> overviewList);

}
