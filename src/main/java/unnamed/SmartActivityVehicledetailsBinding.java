package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;

/**
 * Binding of the smart_activity_vehicledetails layout: a listing's photos, description, overview and seller.
 */
public class SmartActivityVehicledetailsBinding extends VehicleDetailsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mediaList, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.chatButton, 3);
        sViewsWithIds.put(R.id.detailsTitle, 4);
        sViewsWithIds.put(R.id.vehicleImage, 5);
        sViewsWithIds.put(R.id.sellerLayout, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.overviewLayout, 8);
        sViewsWithIds.put(R.id.descriptionText, 9);
        sViewsWithIds.put(R.id.sellerName, 10);
    }

    public final TextView descriptionText;
    public final TextView sellerName;
    private long dirtyFlags = -1L;

    public SmartActivityVehicledetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private SmartActivityVehicledetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[1],
                DataBindingUtil.<ViewStateHolder>bind((View) bindings[2]),
                (AppCompatButton) bindings[3],
                (TextView) bindings[4],
                (ImageView) bindings[5],
                SmartItemRowVehicleImageBinding.bind((View) bindings[6]),
                (ProgressBar) bindings[7],
                (LinearLayout) bindings[8]);
        this.descriptionText = (TextView) bindings[9];
        this.sellerName = (TextView) bindings[10];
        // The seller section shows the owner's picture only.
        sellerLayout.vehicleImage.setVisibility(View.GONE);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setVehicle(VehicleDetailsModel vehicle) {
        this.vehicle = vehicle;
        descriptionText.setText(vehicle != null ? vehicle.getDescription() : null);
        VehicleDetailsModel.Person seller = vehicle != null ? vehicle.getUser() : null;
        sellerName.setText(seller == null ? null : StaticUtils.getFullName(seller.getFirstName(), seller.getLastName()));
    }

    /** Shows each overview row as its label and the listing's value of the field it names. */
    @Override
    public void setOverviewList(java.util.List<StoreDetailOverviewItemDetails> overviewList) {
        this.overviewList = overviewList;
        overviewLayout.removeAllViews();
        if (overviewList == null) {
            return;
        }
        com.google.gson.JsonObject fields = vehicle == null ? new com.google.gson.JsonObject()
                : new com.google.gson.Gson().toJsonTree(vehicle).getAsJsonObject();
        for (StoreDetailOverviewItemDetails row : overviewList) {
            com.google.gson.JsonElement value = row.getKey() != null ? fields.get(row.getKey()) : null;
            TextView line = new TextView(overviewLayout.getContext());
            line.setText((row.getLabel() != null ? row.getLabel() : "") + ": "
                    + (value == null ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString()));
            overviewLayout.addView(line);
        }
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

    public static SmartActivityVehicledetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.smart_activity_vehicledetails, root, attachToRoot);
    }

    public static SmartActivityVehicledetailsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.smart_activity_vehicledetails, null, false);
    }

    public static SmartActivityVehicledetailsBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
