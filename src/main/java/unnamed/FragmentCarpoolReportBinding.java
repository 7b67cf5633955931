/*
 * Binds a carpool report layout that has no variables. The constructor resolves the root
 * RelativeLayout, a progress view and a frame container. Each binding pass only resets the dirty
 * flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

public class FragmentCarpoolReportBinding extends BaseCarpoolReportBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The values are slots in the array returned by mapBindings. Slot 0 is the root, so the
    // id-only views take slots 1 and 2.
    sViewsWithIds.put(R.id.layoutProgress, 1);
    sViewsWithIds.put(R.id.frame_carpool_report, 2);
  }
  private final RelativeLayout root;

  public FragmentCarpoolReportBinding(DataBindingComponent bindingComponent, View root) {
    // There are 3 slots: the root plus the two ids registered in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentCarpoolReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass expects the frame (slot 2) before the progress view (slot 1), so swapping
    // these casts would hand it the wrong views.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[2]
        , (View) bindings[1]
        );
    this.root = (RelativeLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x1 is the only flag here. Setting it marks a rebind as pending until executeBindings
      // runs.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched, so a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to bind, so the pass only clears the flags, and hasPendingBindings returns
    // false until the next invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
