/*
 * Binds a payment-transfer layout that has no variables. The constructor resolves the root
 * ConstraintLayout, a toolbar view, a shadow view and a frame container. Each binding pass just
 * clears the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

public class FragmentPaymentTransferBinding extends BasePaymentTransferBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These are slots in the bindings array. Slot 0 is reserved for the root, so the three ids
    // take slots 1 to 3.
    sViewsWithIds.put(R.id.toolbarPaymentTransfer, 1);
    sViewsWithIds.put(R.id.fakeShadowView, 2);
    sViewsWithIds.put(R.id.containerPaymentTransfer, 3);
  }
  private final ConstraintLayout root;

  public FragmentPaymentTransferBinding(DataBindingComponent bindingComponent, View root) {
    // There are 4 slots: the root plus the three ids mapped above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentPaymentTransferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass receives container, shadow and toolbar in that order, which is slots 3, 2 and
    // 1. Reordering these casts would bind the wrong views.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[3]
        , (View) bindings[2]
        , (View) bindings[1]
        );
    this.root = (ConstraintLayout) bindings[0];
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
      // 0x1 is the only flag. Setting it makes hasPendingBindings report true until the next pass.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is bound, so a field change never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // The layout has no expressions, so the pass only resets the flags to 0.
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
