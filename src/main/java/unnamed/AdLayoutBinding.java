/*
 * Binds an ad card layout that has no data variables. The constructor maps seven views from the
 * inflated root into the ProfileCardBinding fields, and a binding pass only clears the dirty flag.
 * invalidateAll marks the binding dirty and requests a rebind, and hasPendingBindings reports
 * whether the flag is set.
 */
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
import co.soldario.utils.CircleImageView;
import co.soldario.utils.roundlayout.RoundedView;

public class AdLayoutBinding
    extends ProfileCardBinding {
    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @NonNull private final ConstraintLayout rootLayout4;

    /**
     * Maps view ids to slots in the bindings array. Slot 0 holds the root, so these ids fill slots
     * 1 to 6.
     */
    @NonNull private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adIcon, 1);
        sViewsWithIds.put(R.id.adTitleBg, 2);
        sViewsWithIds.put(R.id.adTitle, 3);
        sViewsWithIds.put(R.id.adDescription, 4);
        sViewsWithIds.put(R.id.adViewMore, 5);
        sViewsWithIds.put(R.id.adContent, 6);
    }

    public AdLayoutBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Seven slots: the root plus the six ids above. For example, R.id.adTitle lands in slot 3
        // and is passed on as the title text view.
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds)
        );
    }

    private AdLayoutBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 0 is the number of observable fields this binding watches. There are none, and
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (RoundedView) bindings[6]
            , (AppCompatTextView) bindings[4]
            , (CircleImageView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (AppCompatTextView) bindings[5]
        );
        rootLayout4 = (ConstraintLayout) bindings[0];
        // Clears the root view's tag after mapBindings has read it.
        rootLayout4.setTag(null);

        setRootTag(root);

        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no variables to apply, so a pass only clears the flags, and
            // hasPendingBindings stays false until the next invalidateAll.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }

        requestRebind();
    }

    // Non-zero while a rebind is pending
    private long dirtyFlags = 0xffffffffffffffffL;
}
