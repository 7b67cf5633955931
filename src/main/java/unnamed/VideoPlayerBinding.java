/*
 * Data binding for a layout holding one ExoPlayer PlayerView under a root RelativeLayout, with no
 * bound variables. mapBindings fills a two-slot array from the id table in the static block: slot
 * 0 is the root and slot 1 the player view, which goes to VideoViewBinding. dirtyFlags only
 * records whether a rebind is pending: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

import com.google.android.exoplayer2.ui.PlayerView;

public class VideoPlayerBinding extends VideoViewBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        viewsWithIds.put(R.id.videoView, 1);
    }

    public VideoPlayerBinding(DataBindingComponent bindingComponent, View view) {
        // The count 2 covers the root slot plus the highest index in viewsWithIds; adding a view
        // id needs a larger count.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    private VideoPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (PlayerView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root tag is reset and then set to this binding, after which invalidateAll schedules
        // the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
