/*
 * Data binding for a plans layout. It maps the layout's views into typed fields on the base class
 * and copies a PlanViewModel's title, subTitle and icon into two text views and an image view.
 * setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * later swaps the flags to zero under the same lock and pushes the current values through
 * TextBinder and ImageBinder. Views listed in sViewsWithIds are only located and never written.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;

/**
 * Binds plan title, subtitle and icon; bit 0x1 means the plan changed and bit 0x2 means a full
 * rebind.
 */
public class PlansBinding extends PlansBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps layout ids to slots 4 to 6 of the bindings array. Slots 0 to 3 are the views whose tags
     * the private constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pageTitle, 4);
        sViewsWithIds.put(R.id.discountView, 5);
        sViewsWithIds.put(R.id.rvPlans, 6);
    }

    /**
     * Starts at -1, with all bits set, so a binding is pending from the start. The constructor's
     * invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public PlansBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the size of the bindings array, matching indexes 0 to 6 read by the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(PlanViewModel Plan) {
        viewModel = Plan;
        synchronized (this)    {
            // Set under the same lock that executeBindings uses to read and clear, so a mark made
            // during a rebind is not lost.
            mDirtyFlags |=1l;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Reading and clearing in one block means any flag set after this point triggers
            // another rebind instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PlanViewModel plan = viewModel;
        String planImageUrl = null;
        String planAmount = null;
        String planName = null;

        // The 0x3 mask covers both the plan bit and the full-rebind bit. With a null plan the
        // three values stay null.
        if ((dirtyFlags & 0x3L) != 0L) {
            if (plan != null)
            {
                planName = plan.title;
                planAmount = plan.subTitle;
                planImageUrl = plan.icon;
            }
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            // Writes happen only after all three values are read, so a null plan writes null to
            // the image and both texts.
            ImageBinder.setImageUrl(imageView, planImageUrl);
            TextBinder.setText(titleText, planName);
            TextBinder.setText(subtitleText, planAmount);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing a pending 0x1 with 0x2. Both fall under the 0x3
            // mask, so the next executeBindings still writes the views.
            mDirtyFlags = 2l;
        }
        requestRebind();
    }

    private PlansBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the title text and slot 3 the subtitle text; the order must match the base
        // constructor.
        super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[0], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (ConstraintLayout) bindings[5], (TextView) bindings[4], (RecyclerView) bindings[6]);

        // Clears the tags on the four views taken from slots 0 to 3.
        linearLayoutContainer.setTag(null);
        imageView.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings write all three views, even before setViewModel is
        // called.
        invalidateAll();
    }
}
