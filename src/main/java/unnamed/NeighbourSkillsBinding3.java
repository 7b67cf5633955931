/*
 * Binding for the neighbour skills screen: it maps the RelativeLayout root and seven views by id
 * out of the inflated view, passes the seven to NeighbourSkillsBinding2 and tracks one dirty flag.
 * There are no bindable variables and no observed fields, so executing bindings only clears that
 * flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

public class NeighbourSkillsBinding3 extends NeighbourSkillsBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to an index in the bindings array; index 0 is the root and 1 to 7 are the ids
     * put below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.neighbour_skills_toolbar_master, 1);
        sViewsWithIds.put(R.id.s_text, 2);
        sViewsWithIds.put(R.id.neighbour_text, 3);
        sViewsWithIds.put(R.id.neighbour_scroll_view, 4);
        sViewsWithIds.put(R.id.img_skills, 5);
        sViewsWithIds.put(R.id.tv_skill_title, 6);
        sViewsWithIds.put(R.id.btn_add_interests, 7);
    }
    // dirty flags
    private long dirtyFlags = -1L;
    // views
    private final RelativeLayout rootLayout;

    public NeighbourSkillsBinding3( DataBindingComponent bindingComponent,  View root) {
        // Eight slots: the root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NeighbourSkillsBinding3( DataBindingComponent bindingComponent,  View root, Object[] bindings) {
        // Arguments are in the superclass parameter order, not slot order: slot 7, the button,
        // comes first and slot 1, the toolbar, comes fourth. Changing this order would mismatch
        // slots and casts.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[7]
            , (AppCompatImageView) bindings[5]
            , (NestedScrollView) bindings[4]
            , (Toolbar) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[6]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with the flag set and schedules a rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1 is used. The initial -1 is also nonzero, so hasPendingBindings returns
            // true until executeBindings resets the flag to 0.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false ;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

}
