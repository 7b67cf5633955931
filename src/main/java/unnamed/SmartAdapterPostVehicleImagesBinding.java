package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

/**
 * Binding of the smart_adapter_post_vehicle_images layout: one photo slot of the post-a-vehicle form.
 */
public class SmartAdapterPostVehicleImagesBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageProgressBar, 1);
        sViewsWithIds.put(R.id.tvImageName, 2);
        sViewsWithIds.put(R.id.ivVehicleImage, 3);
        sViewsWithIds.put(R.id.ivDeleteVehicleImage, 4);
    }

    public final ImageProgressBar imageProgressBar;
    public final TextView tvImageName;
    public final AppCompatImageView ivVehicleImage;
    public final ImageView ivDeleteVehicleImage;
    private long dirtyFlags = -1L;

    public SmartAdapterPostVehicleImagesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SmartAdapterPostVehicleImagesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.imageProgressBar = (ImageProgressBar) bindings[1];
        this.tvImageName = (TextView) bindings[2];
        this.ivVehicleImage = (AppCompatImageView) bindings[3];
        this.ivDeleteVehicleImage = (ImageView) bindings[4];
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
        // The layout binds no expressions; a pass only clears the dirty flags.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    public static SmartAdapterPostVehicleImagesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.smart_adapter_post_vehicle_images, root, attachToRoot);
    }

    public static SmartAdapterPostVehicleImagesBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.smart_adapter_post_vehicle_images, null, false);
    }

    public static SmartAdapterPostVehicleImagesBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
