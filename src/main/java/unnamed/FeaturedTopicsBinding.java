/*
 * Data binding for a layout whose root is a NestedScrollView holding a RecyclerView and a
 * FrameLayout container. It observes no variables, so its only state is a dirty flag:
 * invalidateAll() sets it and executeBindings() clears it without touching any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;

public class FeaturedTopicsBinding extends BaseFeaturedBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the two child view ids to slots 1 and 2 of the three-slot bindings array; slot 0 is the
   * root scroll view.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.grid_recycler_view, 1);
    sViewsWithIds.put(R.id.featured_topics_fragment_container, 2);
  }
  /**
   * Starts as -1 with all bits set, so hasPendingBindings() reports true even before the
   * constructor's invalidateAll() runs.
   */
  private long mDirtyFlags = -1L;

  public FeaturedTopicsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor registers zero local fields, so there is never a field change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
        // Marks the single dirty bit so the next pass runs; requestRebind() then schedules it.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  private FeaturedTopicsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        ,(FrameLayout) bindings[2]
        ,(RecyclerView) bindings[1]
        ,(NestedScrollView) bindings[0]
        );
    // Clears the root view's tag, and setRootTag then stores this binding on the root.
    this.scrollView.setTag(null);
    setRootTag(root);

    invalidateAll();
  }
}
