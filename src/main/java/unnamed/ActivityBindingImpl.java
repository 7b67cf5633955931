/*
 * Concrete data binding for a web-view screen layout. A static table maps twelve view ids to slots
 * in a binding array, and the constructor casts those slots into the superclass fields. A single
 * dirty flag tracks whether a rebind is pending. No variables are bound, so executing bindings
 * only clears that flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

public class ActivityBindingImpl extends ActivityWebViewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its index in the bindings array. Index 0 is kept for the root layout, so
   * the ids fill slots 1 to 12.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    final SparseIntArray views = new SparseIntArray();
    views.put(R.id.appBarLayout, 1);
    views.put(R.id.toolbar, 2);
    views.put(R.id.txtTitle, 3);
    views.put(R.id.webViewCarpoolPortrait, 4);
    views.put(R.id.webViewCarpool, 5);
    views.put(R.id.buttonLayout, 6);
    views.put(R.id.ivTwitter, 7);
    views.put(R.id.ivLinkedin, 8);
    views.put(R.id.ivFaceBook, 9);
    views.put(R.id.ivShareOther, 10);
    views.put(R.id.layoutWhatsAppStatus, 11);
    views.put(R.id.shimmer_view_container, 12);
    sViewsWithIds = views;
  }

  private final ConstraintLayout rootLayout;

  /**
   * Starts at -1, which reads as dirty until invalidateAll sets it to 1; any nonzero value means
   * bindings are pending.
   */
  private long dirtyFlags = -1L;

  public ActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a 13-slot array from the root view, ordered by sViewsWithIds, with no
    // included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass constructor's parameter order, not the slot order, so
    // bindings[6] comes before bindings[9]; reordering them would cast views into the wrong
    // fields.
    super(bindingComponent, root, 0,
        (com.google.android.material.appbar.AppBarLayout) bindings[1],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[6],
        (androidx.appcompat.widget.AppCompatImageView) bindings[9],
        (androidx.appcompat.widget.AppCompatImageView) bindings[8],
        (androidx.appcompat.widget.AppCompatImageView) bindings[10],
        (androidx.appcompat.widget.AppCompatImageView) bindings[7],
        (android.widget.LinearLayout) bindings[11],
        (com.facebook.shimmer.ShimmerFrameLayout) bindings[12],
        (androidx.appcompat.widget.Toolbar) bindings[2],
        (androidx.appcompat.widget.AppCompatTextView) bindings[3],
        (android.webkit.WebView) bindings[5],
        (android.webkit.WebView) bindings[4]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's own tag is cleared, and setRootTag then associates the root with this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks everything dirty and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With nothing bound from variables, executing bindings only resets the flag to clean.
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always returns false: the constructor registers 0 local observable fields, so no change can
    // need a rebind.
    return false;
  }
}
