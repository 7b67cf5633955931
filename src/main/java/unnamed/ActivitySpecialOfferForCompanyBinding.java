package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

import co.soldario.R;

/**
 * Binding of the activity_special_offer_for_company layout: the views its users read and the variables they set.
 */
public class ActivitySpecialOfferForCompanyBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.verifyButton, 2);
    }

    public final MaterialButton closeButton;
    public final MaterialButton verifyButton;
    protected Object clickListener;
    private long dirtyFlags = -1L;

    public ActivitySpecialOfferForCompanyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivitySpecialOfferForCompanyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.closeButton = (MaterialButton) bindings[1];
        this.verifyButton = (MaterialButton) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void setClickListener(Object clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public Object getClickListener() {
        return clickListener;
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
        // The layout binds the click listener variable to both buttons.
        synchronized (this) {
            dirtyFlags = 0;
        }
        View.OnClickListener listener = clickListener instanceof View.OnClickListener
                ? (View.OnClickListener) clickListener : null;
        closeButton.setOnClickListener(listener);
        verifyButton.setOnClickListener(listener);
    }

    public static ActivitySpecialOfferForCompanyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_special_offer_for_company, root, attachToRoot);
    }

    public static ActivitySpecialOfferForCompanyBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_special_offer_for_company, null, false);
    }

    public static ActivitySpecialOfferForCompanyBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
