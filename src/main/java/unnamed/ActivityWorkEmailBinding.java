package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;

import co.soldario.R;

/**
 * Binding of the activity_work_email layout: the views its users read.
 */
public class ActivityWorkEmailBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btnSubmit, 1);
        sViewsWithIds.put(R.id.etDropdownCompany, 2);
        sViewsWithIds.put(R.id.etEnterEmail, 3);
        sViewsWithIds.put(R.id.rvEmailChips, 4);
        sViewsWithIds.put(R.id.txtHelp, 5);
        sViewsWithIds.put(R.id.txtWorkEmailSkip, 6);
        sViewsWithIds.put(R.id.pg, 7);
    }

    public final MaterialButton btnSubmit;
    public final AutoCompleteTextView etDropdownCompany;
    public final EditText etEnterEmail;
    public final RecyclerView rvEmailChips;
    public final TextView txtHelp;
    public final TextView txtWorkEmailSkip;
    public final ProgressBar pg;
    private long dirtyFlags = -1L;

    public ActivityWorkEmailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityWorkEmailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnSubmit = (MaterialButton) bindings[1];
        this.etDropdownCompany = (AutoCompleteTextView) bindings[2];
        this.etEnterEmail = (EditText) bindings[3];
        this.rvEmailChips = (RecyclerView) bindings[4];
        this.txtHelp = (TextView) bindings[5];
        this.txtWorkEmailSkip = (TextView) bindings[6];
        this.pg = (ProgressBar) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout binds no expressions; a pass only clears the dirty flags.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    public static ActivityWorkEmailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_work_email, root, attachToRoot);
    }

    public static ActivityWorkEmailBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_work_email, null, false);
    }

    public static ActivityWorkEmailBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
