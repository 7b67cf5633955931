/*
 * Data binding for the user-settings layout, which has no bound variables: it locates the layout's
 * views once and hands them to ToolbarSwitchesBinding. The public constructor calls mapBindings
 * with the id table filled in the static block, giving a nine-slot array whose slot 0 is the root
 * RelativeLayout. dirtyFlags only records whether a rebind is pending: invalidateAll sets it to 1
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

public class UserSettingsBinding extends ToolbarSwitchesBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots 1 to 8 are used here and slot 0
     * is left for the root.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts nonzero, so the binding counts as pending until the first executeBindings runs.
     */
    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never asks for a rebind.
        return false;
    }

    static {
        viewsWithIds.put(R.id.userSettingProgressBar, 1);
        viewsWithIds.put(R.id.toolbar, 2);
        viewsWithIds.put(R.id.txtTitle, 3);
        viewsWithIds.put(R.id.fakeShadowView, 4);
        viewsWithIds.put(R.id.reco_switch, 5);
        viewsWithIds.put(R.id.recoLable, 6);
        viewsWithIds.put(R.id.matches_switch, 7);
        viewsWithIds.put(R.id.matchesLable, 8);
    }

    public UserSettingsBinding(DataBindingComponent bindingComponent, View view) {
        // The slot count 9 must exceed the highest index in viewsWithIds; adding a view id means
        // raising it.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, includes, viewsWithIds));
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
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    private UserSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not index order: shadow 4,
        // matchesLable 8, matches switch 7, recoLable 6, reco switch 5, toolbar 2, title 3,
        // progress bar 1.
        super(bindingComponent,
                root, 0,
                (View) bindings[4],
                (TextView) bindings[8],
                (SwitchCompat) bindings[7],
                (TextView) bindings[6],
                (SwitchCompat) bindings[5],
                (Toolbar) bindings[2],
                (TextView) bindings[3],
                (View) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's own tag before setRootTag tags the root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first, empty binding pass.
        invalidateAll();
    }
}
