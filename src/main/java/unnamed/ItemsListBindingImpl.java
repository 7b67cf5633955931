/*
 * Binds an item view model's title into a text view on a list screen. Setting the view model or
 * invalidating sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock, reads the title when either bit is set, and passes it to
 * TextBinder. The constructor maps three views from the root, clears their tags and invalidates
 * everything, so the first pass always binds.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;

public class ItemsListBindingImpl extends ItemsListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Gives the recycler view, which has an id but no binding expression, slot 2 in the array
        // that mapBindings fills.
        sViewsWithIds.put(R.id.itemsRecyclerView, 2);
    }
    // dirty flags, see the flag mapping below
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout rootLayout;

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
            // Sets bit 0x2, so the mask 3 in executeBindings matches (2 & 3 = 2) even when no view
            // model was set.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(ItemViewModel ViewModel) {
        this.itemViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers using this binding's property id for the view model before the rebind
        // is scheduled.
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared together under the lock, so a setViewModel that
            // runs during binding sets its bit again and triggers a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemViewModel ViewModel = itemViewModel;
        String titleStringVar = null;

        // With a null view model, titleStringVar stays null and that null is still passed to
        // TextBinder.setText, which clears or resets the title.
        if ((dirtyFlags & 3) != 0) {
            boolean ViewModelJavaLangObjectNull = false;

            String ViewModelTitle = null;
            // ViewModel != null
            ViewModelJavaLangObjectNull = (ViewModel) != (null);
            if (ViewModelJavaLangObjectNull) {

                ViewModelTitle = ViewModel.getTitle();
            }

            if ((dirtyFlags & 3) != 0) {
                if (ViewModelJavaLangObjectNull) {
                    titleStringVar = ViewModelTitle;
                }
            }
        }
        if ((dirtyFlags & 3) != 0) {
            TextBinder.setText(this.titleView, titleStringVar);
        }
    }

    /**
     * Slot 0 is the root layout, slot 1 the title view and slot 2 the recycler view, matching the
     * count of 3 passed to mapBindings.
     */
    private ItemsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tags on the root and title views, then invalidating, leaves the binding
        // fully dirty so the first pass fills the title.
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ItemsListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
