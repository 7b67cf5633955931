/*
 * Concrete data binding for the calendar card layout. mapBindings locates the root and five child
 * views, and the private constructor hands the five children to the base class. executeBindings
 * only clears the dirty flag, because no variables or observable fields are bound, which is also
 * why onFieldChange returns false.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

public class CalendarCardBinding extends CalendarCardBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root layout, so ids take
     * slots 1 to 5 and mapBindings is asked for 6 slots.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.calendarIcon, 1);
        viewIdMap.put(R.id.closeIcon, 2);
        viewIdMap.put(R.id.txtTitle, 3);
        viewIdMap.put(R.id.txtMessage, 4);
        viewIdMap.put(R.id.btnAction, 5);
    }
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true until the first
     * executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int delta) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    public CalendarCardBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    private CalendarCardBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Slots are passed in base-constructor order, not id order: the button is slot 5, the two
        // icons are 1 and 2, and the text views are 4 then 3.
        super(bindingComponent, root, 0,
                (AppCompatButton) bindings[5],
                (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
