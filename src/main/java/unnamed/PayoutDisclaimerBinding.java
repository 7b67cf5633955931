/*
 * Binds the payout disclaimer layout: it maps twelve view ids to slots in a bindings array and
 * hands the typed views to the PayoutExplainerBinding constructor. The layout declares no
 * variables, so the binding only tracks a dirty flag. The constructor tags the root and calls
 * invalidateAll. That schedules one rebind, in which executeBindings just clears the flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

public class PayoutDisclaimerBinding extends PayoutExplainerBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIds;

    /**
     * Starts at -1, so hasPendingBindings reports true until the first executeBindings has run.
     */
    private long dirtyFlags = -1;

    private final ConstraintLayout rootLayout;

    public PayoutDisclaimerBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots: index 0 is the root ConstraintLayout and 1 to 12 are the ids registered in the
        // static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewIds));
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // No observable fields or variables are bound, so no change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a rebind does, since there are no expressions to evaluate.
            dirtyFlags = 0;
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private PayoutDisclaimerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the number given to that id in viewIds; a mismatch throws
        // ClassCastException or passes the wrong view.
        super(bindingComponent, root, 0
                , (Button) bindings[12]
                , (android.view.View) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (android.widget.ScrollView) bindings[3]
                , (android.view.View) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings leaves on the root view.
        this.rootLayout.setTag(null);
        // Registers this binding on the root so it can be found from the view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    // view id -> index in the bindings array
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tool_bar, 1);
        viewIds.put(R.id.fakeShadowView, 2);
        viewIds.put(R.id.sv_disclaimer, 3);
        viewIds.put(R.id.tvSubTitle, 4);
        viewIds.put(R.id.ivDisclaimer, 5);
        viewIds.put(R.id.ivPayoutReceive, 6);
        viewIds.put(R.id.tvPoint1, 7);
        viewIds.put(R.id.ivCardSecurity, 8);
        viewIds.put(R.id.tvPoint2, 9);
        viewIds.put(R.id.ivMeetingTime, 10);
        viewIds.put(R.id.tvPoint3, 11);
        viewIds.put(R.id.btnAction, 12);
    }

}
