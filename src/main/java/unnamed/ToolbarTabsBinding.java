/*
 * Data binding for a screen built from a coordinator layout with an app bar, toolbar, title text,
 * tab layout and ViewPager2. It only locates these views by id and binds no model data. The dirty
 * flag only makes hasPendingBindings report true until executeBindings has run once.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import co.soldario.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * DataBinding for a layout with a toolbar, tabs and a view pager.
 *
 */
public class ToolbarTabsBinding extends ToolbarTabsBindingBase 
{
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    private final CoordinatorLayout coordinatorLayout;
    /**
     * Starts nonzero, so a binding is pending before the first pass.
     */
    private long mDirtyFlags = -1;



    static {
        // Each id maps to the slot the constructor casts: 1 app bar, 2 toolbar, 3 title, 4 tabs
        // and 5 pager. Slot 0 is the root.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.appBarLayout, 1);
        viewIds.put(R.id.toolbar, 2);
        viewIds.put(R.id.txtTitle, 3);
        viewIds.put(R.id.tabLayout, 4);
        viewIds.put(R.id.viewpager, 5);
    }

    public ToolbarTabsBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots, one for each mapped view plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private ToolbarTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (TabLayout) bindings[4]
                , (Toolbar) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (ViewPager2) bindings[5]
        );
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there is no model to track.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write into views, so a pass only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
