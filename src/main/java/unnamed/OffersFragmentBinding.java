/*
 * Concrete binding for a layout whose root is a NestedScrollView holding a banner FrameLayout and
 * a RecyclerView. It has no bound variables, so a rebind only clears its dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

public class OffersFragmentBinding extends BaseOffersBinding {

   private static final ViewDataBinding.IncludedLayouts includes = null;
   /**
    * Maps view ids to slots in the array mapBindings returns: the banner goes to slot 1 and the
    * list to slot 2, while slot 0 holds the root scroll view.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();

   static {
      sViewsWithIds.put(R.id.bannerSliderFragment, 1);
      sViewsWithIds.put(R.id.rvOfferList, 2);
   }

   // views
   private final androidx.core.widget.NestedScrollView scrollView;

   /**
    * Starts at -1, with all bits set, so hasPendingBindings reports true until the first
    * executeBindings.
    */
   private long dirtyFlags = -1;

   public OffersFragmentBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
   }

   private OffersFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // A local field count of 0 means nothing is observed, which is why onFieldChange can always
      // return false.
      super(bindingComponent, root, 0
              , (android.widget.FrameLayout) bindings[1]
              , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      );
      this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
      this.scrollView.setTag(null);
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
      synchronized (this) {
         this.dirtyFlags = 0;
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
         this.dirtyFlags = 1;
      }
      requestRebind();
   }
}
