/*
 * Data binding for a vehicle details form. It resolves 35 views from the inflated layout, hands
 * them to the superclass and binds an included toolbar layout. State changes are tracked in
 * dirtyFlags under the instance lock: onFieldChange, invalidateAll and setClickCallback set bits
 * and request a rebind, and executeBindings later reads and clears those bits. Taps on the action
 * button arrive at onClick through OnClickListener, which forwards them to whatever click listener
 * is current at that moment, so the button's own listener has to be attached only once.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;

import com.google.android.material.appbar.AppBarLayout;

public class VehicleFormBinding extends DetailsBindingBase implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final CoordinatorLayout rootLayout;
    private final View.OnClickListener clickCallback;

    /**
     * Bit 1 means the observed view state changed, bit 2 means the click callback was set, and bit
     * 4 means a full rebind. Starting at -1 sets every bit, until the constructor's invalidateAll
     * narrows the value to 4.
     */
    private long dirtyFlags = -1;

    static {
        // Sized 35, the same count passed to mapBindings, so every index from 0 to 34 has a slot.
        sIncludes = new ViewDataBinding.IncludedLayouts(

        35);

        // Records that the view at binding index 1 contains the included smart_toolbar_layout,
        // whose binding is stored at index 4.
        sIncludes.setIncludes(1, new String[]{"smart_toolbar_layout"}, new int[]{4}, new int[]{R.layout.smart_toolbar_layout});

        // Maps view ids to binding indices. Indices 0 to 2 are absent here because those views are
        // found by their layout tags, which the constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.txtAddImage, 5);
        sViewsWithIds.put(R.id.rvImages, 6);
        sViewsWithIds.put(R.id.txtVehicleType, 7);
        sViewsWithIds.put(R.id.boxVehicleType, 8);
        sViewsWithIds.put(R.id.btnCar, 9);
        sViewsWithIds.put(R.id.btnBike, 10);
        sViewsWithIds.put(R.id.boxMake, 11);
        sViewsWithIds.put(R.id.etDropdownVehicleMake, 12);
        sViewsWithIds.put(R.id.boxModel, 13);
        sViewsWithIds.put(R.id.etModel, 14);
        sViewsWithIds.put(R.id.boxYear, 15);
        sViewsWithIds.put(R.id.etDropdownVehicleYear, 16);
        sViewsWithIds.put(R.id.txtFuelType, 17);
        sViewsWithIds.put(R.id.boxFuelType, 18);
        sViewsWithIds.put(R.id.btnPetrol, 19);
        sViewsWithIds.put(R.id.btnDiesel, 20);
        sViewsWithIds.put(R.id.btnElectric, 21);
        sViewsWithIds.put(R.id.boxPrice, 22);
        sViewsWithIds.put(R.id.etPrice, 23);
        sViewsWithIds.put(R.id.boxKmsDriven, 24);
        sViewsWithIds.put(R.id.etKmsDriven, 25);
        sViewsWithIds.put(R.id.txtTransmission, 26);
        sViewsWithIds.put(R.id.boxTransmission, 27);
        sViewsWithIds.put(R.id.btnAutomatic, 28);
        sViewsWithIds.put(R.id.btnManual, 29);
        sViewsWithIds.put(R.id.txtOwnership, 30);
        sViewsWithIds.put(R.id.boxOwnership, 31);
        sViewsWithIds.put(R.id.btnFirst, 32);
        sViewsWithIds.put(R.id.btnSecond, 33);
        sViewsWithIds.put(R.id.btnThirdPlus, 34);
    }

    public VehicleFormBinding(DataBindingComponent bindingComponent, View root) {
        // Finds every view in a single pass; the resulting array is indexed by the binding indices
        // declared above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private VehicleFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which onFieldChange receives as index 0.
        super(bindingComponent, root, 1, (AppBarLayout) bindings[1], (com.google.android.material.button.MaterialButtonToggleGroup) bindings[18], (com.google.android.material.textfield.TextInputLayout) bindings[24], (com.google.android.material.textfield.TextInputLayout) bindings[11], (com.google.android.material.textfield.TextInputLayout) bindings[13], (com.google.android.material.button.MaterialButtonToggleGroup) bindings[31], (com.google.android.material.textfield.TextInputLayout) bindings[22], (com.google.android.material.button.MaterialButtonToggleGroup) bindings[27], (com.google.android.material.button.MaterialButtonToggleGroup) bindings[8], (com.google.android.material.textfield.TextInputLayout) bindings[15], (com.google.android.material.button.MaterialButton) bindings[28], (com.google.android.material.button.MaterialButton) bindings[10], (com.google.android.material.button.MaterialButton) bindings[9], (com.google.android.material.button.MaterialButton) bindings[20], (com.google.android.material.button.MaterialButton) bindings[21], (com.google.android.material.button.MaterialButton) bindings[32], (com.google.android.material.button.MaterialButton) bindings[29], (com.google.android.material.button.MaterialButton) bindings[19], (com.google.android.material.button.MaterialButton) bindings[2], (com.google.android.material.button.MaterialButton) bindings[33], (com.google.android.material.button.MaterialButton) bindings[34], (AppCompatAutoCompleteTextView) bindings[12], (AppCompatAutoCompleteTextView) bindings[16], (com.google.android.material.textfield.TextInputEditText) bindings[25], (com.google.android.material.textfield.TextInputEditText) bindings[14], (com.google.android.material.textfield.TextInputEditText) bindings[23], (View) bindings[3], (RecyclerView) bindings[6], (ViewStateHolder) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[30], (AppCompatTextView) bindings[26], (AppCompatTextView) bindings[7]);

        appBarLayout.setTag(null);
        actionButton.setTag(null);

        rootLayout = (CoordinatorLayout) bindings[0];
        rootLayout.setTag(null);

        // Makes the included toolbar binding a child of this binding.
        setContainedBinding(smartToolbar);
        setRootTag(root);

        // The id 1 comes back as callbackId in onClick. It is ignored there because this binding
        // has only one callback.
        clickCallback = new OnClickListener(this, 1);

        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The included toolbar is asked only when this binding has no pending bits of its own.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (smartToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int bindingIndex) {
        switch (index) {
            case 0:
                return markDirty((ViewStateHolder) object, bindingIndex);
            default:
                return false;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are dropped. Bit 4 alone makes
            // executeBindings attach the click callback again.
            dirtyFlags = 4;
        }
        smartToolbar.invalidateAll();
        requestRebind();
    }

    private boolean markDirty(ViewStateHolder localFieldviewstate, int bindingIndex) {
        // Only binding index 0 of the observed field counts; any other index reports no change and
        // triggers no rebind.
        switch (bindingIndex) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included toolbar binding uses the same lifecycle owner as this
        // one.
        smartToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClick(int callbackId, View localFieldclickCallback) {
        // The listener is read at click time, so one set later through setClickCallback takes
        // effect without attaching anything again. With no listener the click is dropped.
        View.OnClickListener listener = this.clickListener;
        boolean listenerNotNull = listener != null;
        if (listenerNotNull) {
            listener.onClick(localFieldclickCallback);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the lock, so bits set while this method runs are
            // kept for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 4 is tested here; bits 1 and 2, set by markDirty and setClickCallback, change
        // nothing in this method.
        if ((dirtyFlags & 4) != 0) {
            actionButton.setOnClickListener(clickCallback);
        }
        // Runs the toolbar's pending bindings on every pass, whatever the flags hold.
        ViewDataBinding.executeBindingsOn(smartToolbar);
    }

    @Override
    public void setClickCallback(View.OnClickListener clickCallback) {
        this.clickListener = clickCallback;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

}
