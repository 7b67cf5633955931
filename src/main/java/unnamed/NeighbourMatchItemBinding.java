package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

/**
 * Binding of the neighbour_match_item layout: a sMeet match card with picture, name and connect button.
 */
public class NeighbourMatchItemBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageAvatar, 1);
        sViewsWithIds.put(R.id.textName, 2);
        sViewsWithIds.put(R.id.buttonConnect, 3);
    }

    public final ImageView imageAvatar;
    public final TextView textName;
    public final Button buttonConnect;
    private long dirtyFlags = -1L;

    public NeighbourMatchItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private NeighbourMatchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.imageAvatar = (ImageView) bindings[1];
        this.textName = (TextView) bindings[2];
        this.buttonConnect = (Button) bindings[3];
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

    public static NeighbourMatchItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.neighbour_match_item, root, attachToRoot);
    }

    public static NeighbourMatchItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.neighbour_match_item, null, false);
    }

    public static NeighbourMatchItemBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
