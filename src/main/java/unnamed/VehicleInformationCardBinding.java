package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

/**
 * Binding of the vehicle_information_card layout: the views its users read.
 */
public class VehicleInformationCardBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long dirtyFlags = -1L;

    public VehicleInformationCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private VehicleInformationCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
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
        // The card shows the values it was given.
        synchronized (this) {
            dirtyFlags = 0;
        }
        TextBinder.setText(getRoot().findViewById(R.id.titleText), mVehicleModel);
        TextBinder.setText(getRoot().findViewById(R.id.descriptionText), mVehicleNumber);
    }

    private String mVehicleModel;

    public void setVehicleModel(String vehicleModel) {
        this.mVehicleModel = vehicleModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    public String getVehicleModel() {
        return mVehicleModel;
    }

    private String mVehicleNumber;

    public void setVehicleNumber(String vehicleNumber) {
        this.mVehicleNumber = vehicleNumber;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    public String getVehicleNumber() {
        return mVehicleNumber;
    }

    private ProfileNavigator mNavigator;

    public void setNavigator(ProfileNavigator navigator) {
        this.mNavigator = navigator;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    public ProfileNavigator getNavigator() {
        return mNavigator;
    }

    public static VehicleInformationCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.vehicle_information_card, root, attachToRoot);
    }

    public static VehicleInformationCardBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.vehicle_information_card, null, false);
    }

    public static VehicleInformationCardBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
