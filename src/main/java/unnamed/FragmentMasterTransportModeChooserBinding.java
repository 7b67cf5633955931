package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import co.soldario.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding of the fragment_master_transport_mode_chooser layout: finds the views ShimmerScreenBinding declares and keeps its variables.
 */
public class FragmentMasterTransportModeChooserBinding extends ShimmerScreenBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.shimmerContainer, 1);
        sViewsWithIds.put(R.id.rootConstraintLayout, 2);
        sViewsWithIds.put(R.id.headerDivider, 3);
        sViewsWithIds.put(R.id.transport_mode_container, 4);
        sViewsWithIds.put(R.id.bottomView, 5);
        sViewsWithIds.put(R.id.topView, 6);
        sViewsWithIds.put(R.id.middleView, 7);
        sViewsWithIds.put(R.id.separatorView, 8);
        sViewsWithIds.put(R.id.leftLayout, 9);
        sViewsWithIds.put(R.id.rightLayout, 10);
        sViewsWithIds.put(R.id.footerView, 11);
        sViewsWithIds.put(R.id.contentView, 12);
        sViewsWithIds.put(R.id.actionView, 13);
    }

    private long dirtyFlags = -1L;

    public FragmentMasterTransportModeChooserBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private FragmentMasterTransportModeChooserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ShimmerFrameLayout) bindings[1], (ConstraintLayout) bindings[2], (View) bindings[3], (FrameLayout) bindings[4], (View) bindings[5], (View) bindings[6], (View) bindings[7], (View) bindings[8], (RelativeLayout) bindings[9], (RelativeLayout) bindings[10], (View) bindings[11], (View) bindings[12], (View) bindings[13]);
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
        // The layout binds no expressions; the variables are read by the screen itself.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    public static FragmentMasterTransportModeChooserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_master_transport_mode_chooser, root, attachToRoot);
    }

    public static FragmentMasterTransportModeChooserBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_master_transport_mode_chooser, null, false);
    }

    public static FragmentMasterTransportModeChooserBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
