package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import co.soldario.R;

/**
 * Binding of the fragment_neighbour_master layout: the sMeet welcome, the activity tabs over the map, the match cards and the action buttons.
 */
public class FragmentNeighbourMasterBinding extends NeighbourMasterBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.matchesLayout, 1);
        sViewsWithIds.put(R.id.actionButtons, 2);
        sViewsWithIds.put(R.id.mapOverlay, 3);
        sViewsWithIds.put(R.id.editFab, 4);
        sViewsWithIds.put(R.id.infoButton, 5);
        sViewsWithIds.put(R.id.tabLayout, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.preHomeLayout, 8);
        sViewsWithIds.put(R.id.masterLayout, 9);
    }

    private long dirtyFlags = -1L;

    public FragmentNeighbourMasterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentNeighbourMasterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[1],
                new NeighbourActionButtonsBinding(bindingComponent, (View) bindings[2]),
                (View) bindings[3],
                (FloatingActionButton) bindings[4],
                (ImageView) bindings[5],
                (TabLayout) bindings[6],
                (Toolbar) bindings[7],
                (FrameLayout) bindings[8],
                (FrameLayout) bindings[9]);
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

    public static FragmentNeighbourMasterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_neighbour_master, root, attachToRoot);
    }

    public static FragmentNeighbourMasterBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_neighbour_master, null, false);
    }

    public static FragmentNeighbourMasterBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
