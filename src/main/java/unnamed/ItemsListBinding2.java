/*
 * Binds a layout that holds a recycler view and a title text to a RideCategoryConfigModel. The
 * constructor maps the views, clears their tags and calls invalidateAll. setViewModel or
 * invalidateAll sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock and copies the model's title into balanceText.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;

public class ItemsListBinding2 extends ItemsListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the recycler view's id to slot 2 of the bindings array, the slot that the private
        // constructor casts to RecyclerView.
        sViewsWithIds.put(R.id.itemsRecyclerView, 2);
    }



    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings.
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ItemsListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemsListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                0
                , (RecyclerView) bindings[2]
                , (AppCompatTextView) bindings[1]);

        this.balanceText.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];


        rootLayout.setTag(null);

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
            mDirtyFlags = 2;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(RideCategoryConfigModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelConfigTitle = null;
        RideCategoryConfigModel viewModel = this.viewModel;
        // Mask 0x3 matches either bit. With a null view model the title stays null, and the text
        // is set to null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) { viewModelConfigTitle = viewModel.getTitle();
            }

        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.balanceText,viewModelConfigTitle);
        }
    }

}
