/*
 * Generated implementation of PendingItemBinding. Each setter stores its value, sets its dirty bit
 * under the instance lock, notifies observers and requests a rebind. executeBindings copies and
 * clears the flags atomically, then touches only the views whose bits are set. The card gets a
 * shared click listener that calls navigator.openVehicleDetails when a navigator is present.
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

public class PendingItemBindingImpl extends PendingItemBinding implements OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Views with no binding expression get slots 3 to 5. Slots 0 to 2 belong to the bound card,
    // subtitle and title views, for six slots in all.
    sViewsWithIds.put(R.id.pendingItemIcon, 3);
    sViewsWithIds.put(R.id.pendingItemNext, 4);
    sViewsWithIds.put(R.id.pending_item_link_vehicles, 5);
  }
  private final View.OnClickListener mCallback;

  // dirty bits: 0x1 subtitle, 0x2 navigator, 0x4 title, 0x8 click listener
  private long mDirtyFlags = -1L;

  public PendingItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private PendingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order here decides which view lands in each field: card 0, title 2, icon 3, link 5,
    // next icon 4, subtitle 1.
    super(bindingComponent, root, 0
        , (CardView) bindings[0]
        , (AppCompatTextView) bindings[2]
        , (AppCompatImageView) bindings[3]
        , (AppCompatTextView) bindings[5]
        , (AppCompatImageView) bindings[4]
        , (AppCompatTextView) bindings[1]
        );
    // Clears the tags that mapBindings used to locate the bound views.
    this.card.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setTitle(final String Title) {
    this.title = Title;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }
  @Override
  public void setSubtitle(final String Subtitle) {
    this.subtitle = Subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(131);
    super.requestRebind();
  }
  @Override
  public void setNavigator(final ProfileNavigator Navigator) {
    this.navigator = Navigator;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(145);
    super.requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    boolean navigatorJavaLangObjectNull = false;
    // Reads the field once, so the null check and the call use the same navigator.
    ProfileNavigator navigator = this.navigator;



    navigatorJavaLangObjectNull = (navigator) != (null);
    if (navigatorJavaLangObjectNull) {


      navigator.openVehicleDetails();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    String subtitle = this.subtitle;
    String title = this.title;
    // 0x9 is the subtitle bit plus the listener bit. Because invalidateAll sets 0x8, the first
    // pass sets both texts and the listener. After setTitle alone, the flags are 0x4 and only the
    // 0xc test passes. The navigator bit 0x2 matches no mask, so changing it updates no view.
    if ((dirtyFlags & 0x9L) != 0) {

      TextViewBindingAdapter.setText(this.subtitleView, subtitle);
    }
    if ((dirtyFlags & 0x8L) != 0) {

      this.card.setOnClickListener(mCallback);
    }
    if ((dirtyFlags & 0xcL) != 0) {

      TextViewBindingAdapter.setText(this.titleView, title);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the navigator bit, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting only 0x8 still refreshes every view, since 0x8 appears in all three masks used by
      // executeBindings.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }
}
