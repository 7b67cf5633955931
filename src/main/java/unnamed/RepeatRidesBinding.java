/*
 * Concrete binding driven by dirty bits: setLoading and invalidateAll set bits and request a
 * rebind, and executeBindings later reads and clears them under the object lock before applying
 * visibility. hasPendingBindings reports whether any bit is still set. Both layouts are plain
 * fields of this class, while the loading value comes from the superclass field mLoading.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

/**
 * Binding that toggles between the progress layout and the rides list according to loading.
 */
public class RepeatRidesBinding extends SwipeRecyclerBinding {

   private static final ViewDataBinding.IncludedLayouts includes = null;
   /**
    * These ids fill slots 3–6 of the mapBindings array; slots 0–2 hold the root and the two
    * layouts that executeBindings toggles.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();

   static {
      sViewsWithIds.put(R.id.repeatRidesProgress, 3);
      sViewsWithIds.put(R.id.fragment_ride_matches_parent_view, 4);
      sViewsWithIds.put(R.id.swipeRefreshLayout, 5);
      sViewsWithIds.put(R.id.recyclerview_repeat_rides_listRides, 6);
   }

   // views
   private final android.widget.RelativeLayout rootLayout2;
   private final android.widget.LinearLayout ridesLayout;
   private final android.widget.RelativeLayout progressLayout;

   /**
    * Bit 0x2 marks the loading variable as changed. notifyPropertyChanged(50) notifies that property, and requestRebind then
    * schedules a rebind.
    */
   @Override
   public void setLoading(boolean dirty) {
      this.mLoading = dirty;
      synchronized (this) {
         dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(50);
      super.requestRebind();
   }

   /**
    * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4.
    */
   private long dirtyFlags = -1;

   public RepeatRidesBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
   }

   private RepeatRidesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The superclass takes the parent view, list, progress view and refresh layout in that
      // order, read from slots 4, 6, 3 and 5.
      super(bindingComponent, root, 0
              , (android.widget.RelativeLayout) bindings[4]
              , (androidx.recyclerview.widget.RecyclerView) bindings[6]
              , (android.view.View) bindings[3]
              , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
      );
      this.rootLayout2 = (android.widget.RelativeLayout) bindings[0];
      this.rootLayout2.setTag(null);
      this.ridesLayout = (android.widget.LinearLayout) bindings[1];
      this.ridesLayout.setTag(null);
      this.progressLayout = (android.widget.RelativeLayout) bindings[2];
      this.progressLayout.setTag(null);
      setRootTag(root);
      invalidateAll();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   /**
    * Executes bindings with new binding data.
    */
   protected void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         // The flags are copied and cleared under the lock, so a setLoading that arrives while the
         // views are updated sets a fresh bit and triggers another pass instead of being lost.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0;
      }
      boolean dirtyValue = this.mLoading;

      int progressLayoutVISIBLE = 0;
      int ridesLayoutGONE = 0;

      int androidxDatabindingViewDataBindingSafeUnboxDirtyBooleanGONEGONEVISIBLEGONE = 0;
      int androidxDatabindingViewDataBindingSafeUnboxDirtyBooleanGONEVISIBLEGONE = 0;


      // Mask 0x6 combines 0x2 (loading changed) and 0x4 (invalidateAll), so either one recomputes
      // visibility. Example: loading true gives ridesLayout GONE and progressLayout VISIBLE, and
      // false gives the reverse.
      if ((dirtyFlags & 0x6L) != 0) {
         if ((dirtyFlags & 0x6L) != 0) {
            if (dirtyValue) {
               dirtyFlags |= 0x10L;
               dirtyFlags |= 0x40L;
            } else {
               dirtyFlags |= 0x8L;
               dirtyFlags |= 0x20L;
            }
         }
         // dirty ? View.GONE : View.VISIBLE
         androidxDatabindingViewDataBindingSafeUnboxDirtyBooleanGONEVISIBLEGONE = ((dirtyValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
         // dirty ? View.VISIBLE : View.GONE
         androidxDatabindingViewDataBindingSafeUnboxDirtyBooleanGONEGONEVISIBLEGONE = ((dirtyValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

         progressLayoutVISIBLE = androidxDatabindingViewDataBindingSafeUnboxDirtyBooleanGONEGONEVISIBLEGONE;
         ridesLayoutGONE = androidxDatabindingViewDataBindingSafeUnboxDirtyBooleanGONEVISIBLEGONE;
      }
      // Both views are set in the same pass, so exactly one of them is visible afterwards.
      if ((dirtyFlags & 0x6L) != 0) {
         this.ridesLayout.setVisibility(ridesLayoutGONE);
         this.progressLayout.setVisibility(progressLayoutVISIBLE);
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
         // 0x4 alone marks a full rebind. It also drops a pending 0x2, which is harmless because
         // 0x4 passes the same mask.
         this.dirtyFlags = 0x4L;
      }
      requestRebind();
   }
}
