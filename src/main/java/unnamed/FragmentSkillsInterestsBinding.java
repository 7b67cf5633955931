/*
 * Binds a skills-and-interests layout with one boolean variable, expanded. executeBindings turns
 * it into the visibility of rootView: VISIBLE when true, GONE when false. setExpanded marks flag
 * 0x1 and invalidateAll marks 0x2. A pass with either bit set applies the visibility from the
 * current field value.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

public class FragmentSkillsInterestsBinding extends ExpandableBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These are slots 1 and 2 of the bindings array; slot 0 holds the root.
    sViewsWithIds.put(R.id.progressBarLayout, 1);
    sViewsWithIds.put(R.id.skills_interests_container, 2);
  }
  private final ConstraintLayout root;

  public FragmentSkillsInterestsBinding(DataBindingComponent bindingComponent, View root) {
    // There are 3 slots: the root plus the two ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentSkillsInterestsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the progress view (slot 1) and then the container (slot 2). Swapping
    // the casts would mix them up.
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (FrameLayout) bindings[2]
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
      // The 0x3 mask in executeBindings includes 0x2. A full rebind therefore reapplies the
      // visibility even when setExpanded was never called, using the field's current value, which
      // is false by default.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  public void setExpanded(boolean ShowProgressbar) {
    // The field is written before the flag is set, so the pass triggered by requestRebind reads
    // the new value.
    this.expanded = ShowProgressbar;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean ShowProgressbar = expanded;
    int androidxDatabindingViewDataBindingSafeUnboxShowProgressbarViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x3L) != 0) {

      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= ShowProgressbar ? 0x8L : 0x4L;
      }


        // For example, expanded = true gives View.VISIBLE (0) and expanded = false gives
        // View.GONE.
        androidxDatabindingViewDataBindingSafeUnboxShowProgressbarViewVISIBLEViewGONE = ((ShowProgressbar) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The visibility is applied only when 0x1 or 0x2 was dirty. A pass with neither bit set
      // leaves it unchanged.
      this.rootView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowProgressbarViewVISIBLEViewGONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): ShowProgressbar
      flag 1 (0x2L): null
    flag mapping end*/
}
