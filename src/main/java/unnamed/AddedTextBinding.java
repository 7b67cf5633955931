/*
 * Binds a layout with a clickable text view to a ViewState, so that a click on that view calls the
 * state's onCancelClick. The constructor maps four views from the root and calls invalidateAll,
 * which sets bit 0x2 and requests a rebind. executeBindings then takes and clears the flags under
 * the lock and attaches the click listener while 0x2 is set. setViewState stores the state, sets
 * bit 0x1 and requests a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

public class AddedTextBinding extends AddedTextBindingBase implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.topView, 2);
    sViewsWithIds.put(R.id.addedText, 3);
  }

  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  private final android.view.View.OnClickListener clickListener;

  /**
   * Starts with every bit set, so hasPendingBindings is true until the constructor's invalidateAll
   * narrows the flags to 0x2.
   */
  private long dirtyFlags = -1;

  public AddedTextBinding(DataBindingComponent py, View view) {
    this(py, view, ViewDataBinding.mapBindings(py, view, 4, sIncludes, sViewsWithIds));
  }

  private AddedTextBinding(DataBindingComponent py, View view, Object[] views) {
    super(py, view, 0, (androidx.appcompat.widget.AppCompatTextView) views[3], (androidx.appcompat.widget.AppCompatTextView) views[1], (android.view.View) views[2]);
    this.textView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) views[0];
    this.rootLayout.setTag(null);
    setRootTag(view);
    // listeners
    clickListener = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int j, Object object, int i) {
    return false;
  }

  @Override
  public void setViewState(ViewState viewState) {
    this.viewState = viewState;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public final void onClick(int i, android.view.View view1) {
    // Reads the field at click time, so a state set after the listener was attached still gets the
    // click, and a null state makes the click a no-op.
    ViewState javaViewState_ = viewState;
    boolean viewStateJavaNotNull = (javaViewState_) != (null);
    if (viewStateJavaNotNull) {
      javaViewState_.onCancelClick(view1);
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // setClickListner
      textView.setOnClickListener(clickListener);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }
}
