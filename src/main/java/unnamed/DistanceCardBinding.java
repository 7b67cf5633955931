/*
 * Data binding for a distance card. The constructor maps the inflated views into slots and
 * requests a first bind. Each bind reads the estimated cost, the ride cost and the distance label
 * from the bound DistanceData and writes them to three text views. Dirty bits are read and cleared
 * under the instance lock, and invalidateAll sets the full-refresh bit before requesting a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

public class DistanceCardBinding extends DistanceCardBindingBase {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps view ids without binding expressions to their slots, 4 to 9, in the bindings array.
   */
  private static final SparseIntArray viewsWithIds;
  private final CardView cardView;
  private long dirtyFlags;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.updateTextView, 4);
    viewsWithIds.put(R.id.img_start_dot, 5);
    viewsWithIds.put(R.id.txt_title_start_Address, 6);
    viewsWithIds.put(R.id.ivVerticalDots, 7);
    viewsWithIds.put(R.id.img_end_dot, 8);
    viewsWithIds.put(R.id.txt_title_end_Address, 9);
  }

  public DistanceCardBinding(
      DataBindingComponent bindingComponent,
      View root) {
    // Collects the root and its child views into a 10-slot array: the indexed slots here, plus
    // slots 0 to 3 for the views that carry binding expressions.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
  }

  private DistanceCardBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable local fields, which is why onFieldChange never reports a change.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        , (AppCompatImageView) bindings[8]
        , (AppCompatImageView) bindings[5]
        , (AppCompatImageView) bindings[7]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[9]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[4]
        );
    // Starts with all bits set; invalidateAll then replaces this with 2.
    this.dirtyFlags = -1L;
    // Clears the layout tags that data binding used to find these views, so they keep no stale
    // tag.
    this.textTitle.setTag(null);
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    this.textFrom.setTag(null);
    this.textTo.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Taking and clearing the bits in one locked step means a change made during this bind stays
    // set for the next pass.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String rideCost = null;
    java.lang.String distance = null;
    DistanceData distanceData = this.viewModel;
    java.lang.String estimatedCost = null;
    java.lang.String distanceLabel = null;

    // Mask 3 covers bit 1 and the invalidate-all bit 2. For example, just after construction
    // dirtyFlags is 2, and 2 & 3 is nonzero, so all three texts are written.
    if ((dirtyFlags & 3) != 0) {
        if (distanceData != null) {
          // read distanceData.estimatedCost
          estimatedCost = distanceData.getEstimatedCost();
          // read distanceData.rideCost
          rideCost = distanceData.getRideCost();
          // read distanceData.distanceLabel
          distanceLabel = distanceData.getDistanceLabel();
        }
        // read textTitle.getResources().getString(R.string.distance_text, distanceData.distanceLabel)
        distance = textTitle.getResources().getString(R.string.distance_text, distanceLabel);
    }
    if ((dirtyFlags & 3) != 0) {
      TextViewBindingAdapter.setText(this.textTitle, distance);
      TextViewBindingAdapter.setText(this.textFrom, estimatedCost);
      TextViewBindingAdapter.setText(this.textTo, rideCost);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so this drops any other pending bits in favour of a full refresh.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // No observable fields are registered, so no field change ever triggers a rebind.
    return false;
  }
}
