package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

/**
 * Data binding for the company name layout; it has no variables, only a text view.
 */
public class CompanyNameBinding extends WorkEmailCompanyBinding {
    /**
     * Included layouts; this layout has none.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Sparse Integer Array of all views with IDs for Data Binding.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * mDirtyFlags
     * This is used internally by the generated Data Binding library
     * to optimize re-rendering only views affected by invalidated properties.
     */
    private long mDirtyFlags = -1;

    /**
     * The Root layout for this Data Binding Layout.
     */
    private final ConstraintLayout rootLayout;

    // Methods
    public CompanyNameBinding(
            @NonNull final DataBindingComponent bindingComponent,
            @NonNull final View view
    ) {
        // Two slots: index 0 is the root and index 1 is txtCompanyName.
        this(
                bindingComponent,
                view,
                mapBindings(
                        bindingComponent,
                        view,
                        2,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 1 must match objArray[1] in the private constructor.
        sViewsWithIds.put(R.id.txtCompanyName, 1);
    }

    /**
     * Called when an observed field changes; nothing is observed here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never ask for a rebind.
        return false;
    }

    /**
     * The main code for data binding.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so executing just clears the dirty state.
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Returns whether a block of code has pending bindings or not.
     *
     * @return boolean, {@code true} if there are pending bindings, {@code false} otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Updates the Data Binding dirty flags.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty bit this layout defines.
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    private CompanyNameBinding(
            @NonNull final DataBindingComponent bindingComponent,
            @NonNull final View view,
            @NonNull final Object[] objArray
    ) {
        super(
                bindingComponent,
                view,
                0,
                (AppCompatTextView) objArray[1]
        );
        // objArray[0] is always the root returned by mapBindings.
        this.rootLayout = (ConstraintLayout) objArray[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        // Starts dirty so the first pending-binding pass clears the flag.
        this.invalidateAll();
    }


}
