package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.denzcoskun.imageslider.ImageSlider;

import co.soldario.R;

/**
 * Binding of the smart_item_row_vehicle layout: a listing card with its title, price line, cover photo and actions.
 */
public class SmartItemRowVehicleBinding extends VehicleItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.chatButton, 1);
        sViewsWithIds.put(R.id.editDetailsButton, 2);
        sViewsWithIds.put(R.id.removeListingButton, 3);
        sViewsWithIds.put(R.id.imageSlider, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.vehicleImageLayout, 6);
        sViewsWithIds.put(R.id.titleText, 7);
        sViewsWithIds.put(R.id.subtitleText, 8);
    }

    private long dirtyFlags = -1L;

    public SmartItemRowVehicleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private SmartItemRowVehicleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatButton) bindings[1],
                (AppCompatButton) bindings[2],
                (AppCompatButton) bindings[3],
                (ImageSlider) bindings[4],
                SmartItemRowVehicleImageBinding.bind((View) bindings[5]),
                SmartItemRowVehicleImageBinding.bind((View) bindings[6]),
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[8]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setVehicle(VehicleDetailsModel vehicle) {
        // The card's photo is the cover its adapter loads; the slider is left as the layout has it.
        this.mVehicle = vehicle;
        titleText.setText(vehicle != null ? vehicle.getTitle() : null);
        subtitleText.setText(vehicle != null ? vehicle.getSubtitle() : null);
    }

    @Override
    public void setShowDetails(Boolean showDetails) {
        this.mShowDetails = showDetails;
        boolean owner = showDetails != null && showDetails;
        // The owner's list loads the cover photo into vehicleImageLayout, the others' into content.
        content.getRoot().setVisibility(owner ? View.GONE : View.VISIBLE);
        vehicleImageLayout.getRoot().setVisibility(owner ? View.VISIBLE : View.GONE);
        chatButton.setVisibility(owner ? View.GONE : View.VISIBLE);
        editDetailsButton.setVisibility(owner ? View.VISIBLE : View.GONE);
        removeListingButton.setVisibility(owner ? View.VISIBLE : View.GONE);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout binds no expressions; a pass only clears the dirty flags.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    public static SmartItemRowVehicleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.smart_item_row_vehicle, root, attachToRoot);
    }

    public static SmartItemRowVehicleBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.smart_item_row_vehicle, null, false);
    }

    public static SmartItemRowVehicleBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
