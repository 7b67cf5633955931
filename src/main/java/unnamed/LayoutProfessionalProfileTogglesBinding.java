package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

/**
 * Binding of the layout_professional_profile_toggles layout: the views its users read.
 */
public class LayoutProfessionalProfileTogglesBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long dirtyFlags = -1L;

    public LayoutProfessionalProfileTogglesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private LayoutProfessionalProfileTogglesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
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

    private Boolean mShowCompany;

    public void setShowCompany(Boolean showCompany) {
        this.mShowCompany = showCompany;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    public Boolean getShowCompany() {
        return mShowCompany;
    }

    private Boolean mShowDesignation;

    public void setShowDesignation(Boolean showDesignation) {
        this.mShowDesignation = showDesignation;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    public Boolean getShowDesignation() {
        return mShowDesignation;
    }

    private Boolean mShowEmail;

    public void setShowEmail(Boolean showEmail) {
        this.mShowEmail = showEmail;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    public Boolean getShowEmail() {
        return mShowEmail;
    }

    private Boolean mShowPhone;

    public void setShowPhone(Boolean showPhone) {
        this.mShowPhone = showPhone;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    public Boolean getShowPhone() {
        return mShowPhone;
    }

    public static LayoutProfessionalProfileTogglesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_professional_profile_toggles, root, attachToRoot);
    }

    public static LayoutProfessionalProfileTogglesBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_professional_profile_toggles, null, false);
    }

    public static LayoutProfessionalProfileTogglesBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
