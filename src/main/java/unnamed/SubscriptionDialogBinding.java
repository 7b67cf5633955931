/*
 * Binds a subscription dialog layout that has no binding variables, locating its views by id and
 * handing them to DialogBinding. The dirtyFlags field tracks pending work, but executeBindings has
 * nothing to bind and only clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

public class SubscriptionDialogBinding extends DialogBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so a fresh binding reports pending work; invalidateAll sets it to 1 and
     * executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // Gives each listed view id a slot in the array mapBindings fills, with slot 0 taken by
        // the root, so seven ids need an array of 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subscription_viewProgress, 1);
        sViewsWithIds.put(R.id.closeIcon, 2);
        sViewsWithIds.put(R.id.txtTitle, 3);
        sViewsWithIds.put(R.id.txtSubTitle, 4);
        sViewsWithIds.put(R.id.txtMessage, 5);
        sViewsWithIds.put(R.id.btnCancel, 6);
        sViewsWithIds.put(R.id.btnAction, 7);
    }

    public SubscriptionDialogBinding(
        @NonNull final DataBindingComponent bindingComponent,
        @NonNull final View root
    ) {
        // The 8 has to cover every slot the private constructor reads, 0 through 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes,
                sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingId) {
        // Returns false because no observable fields are bound, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private SubscriptionDialogBinding(
		@NonNull final DataBindingComponent bindingComponent, @NonNull final View root,
		Object[] bindings
	) {
        // Slots are cast in DialogBinding's parameter order, not slot order: 7 and 6 are buttons,
        // 2 the image view, 1 a plain view, and 5, 4 and 3 text views.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[7],
                (AppCompatButton) bindings[6], (AppCompatImageView) bindings[2],
                (View) bindings[1], (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's view tag, then setRootTag ties this binding to root and invalidateAll
        // schedules the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
