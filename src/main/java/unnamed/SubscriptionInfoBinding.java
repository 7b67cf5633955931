/*
 * Data binding for a subscription info layout with a ConstraintLayout root, a title text view and
 * a RecyclerView. It binds only the model's title into the text view. setModel and invalidateAll
 * set dirty flags and request a rebind. executeBindings clears the flags and writes the title.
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

/**
 * DataBinding for the subscription information layout.
 */
public class SubscriptionInfoBinding extends SubscriptionInfoBindingBase 
{
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    private final ConstraintLayout rootLayout;
    /**
     * -1 sets every bit, so the first executeBindings pass writes the title even before a model is
     * set.
     */
    private long mDirtyFlags = -1;

    static
    {
        viewIds = new SparseIntArray();
        // The RecyclerView is found by its id and stored at slot 2 of the bindings array, matching
        // the constructor's cast.
        viewIds.put(R.id.subscriptionInformationRecylerView, 2);
    }

    public SubscriptionInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root layout, 1 the title view and 2 the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private SubscriptionInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
                , (RecyclerView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(SubscriptionInfoModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String modelString = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are reset under the lock before model is read, so a setModel during
            // binding leaves a flag for the next pass.
            mDirtyFlags = 0;
        }
        SubscriptionInfoModel Model = model;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no model, the title is set to null.
            if (Model != null) { modelString = Model.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBinder.setText(this.titleText, modelString);
        }
    }
}
