package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

public class GoogleSignInBinding2 extends GoogleSignInBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  // views
  private final ConstraintLayout container;

  // Dirty Flag
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The sign-in container goes to bindings slot 1; slot 0 is the root ConstraintLayout.
    sViewsWithIds.put(R.id.google_sign_in_container, 1);
  }

  public GoogleSignInBinding2(DataBindingComponent bindingComponent, View root) {
    // 2 is the number of binding slots the view tree is mapped into.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }


  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No variables are bound, so executing only clears the dirty flags.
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
      mDirtyFlags = 1;
    }
    requestRebind();
  }



  private GoogleSignInBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
      );
    this.container = (ConstraintLayout) bindings[0];
    this.container.setTag(null);

    setRootTag(root);
    invalidateAll();
  }



}
