/*
 * Data-binding class for a layout whose only bound view is a FragmentContainerView, passed to the
 * superclass as the banner container. The layout has no variables or expressions, so mDirtyFlags
 * only records whether a rebind is pending. invalidateAll sets it to 1, and executeBindings clears
 * it to 0.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class FragmentContainerBinding extends BannerFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1 (all bits set) until the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentContainerBinding(DataBindingComponent bindingComponent, View root) {
        // 1 is the size of the bindings array; the null include and id tables mean the layout has
        // no included layouts and no views mapped only by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1,
                sIncludes, sViewsWithIds));
    }

    private FragmentContainerBinding(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        super(bindingComponent, root, 0
                , (FragmentContainerView) bindings[0]
        );
        // Clears the tag that mapBindings used to locate this view.
        this.bannerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // With no observed fields, field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to apply, executing only clears the flag, so hasPendingBindings
            // then returns false.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
