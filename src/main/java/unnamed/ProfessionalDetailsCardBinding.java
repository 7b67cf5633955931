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
 * Binding of the professional_details_card layout: the views its users read.
 */
public class ProfessionalDetailsCardBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long dirtyFlags = -1L;

    public ProfessionalDetailsCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private ProfessionalDetailsCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // The card shows the values it was given.
        synchronized (this) {
            dirtyFlags = 0;
        }
        TextBinder.setText(getRoot().findViewById(R.id.titleText), mCompanyName);
        TextBinder.setText(getRoot().findViewById(R.id.descriptionText), mDesignation);
    }

    private String mCompanyName;

    public void setCompanyName(String companyName) {
        this.mCompanyName = companyName;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    public String getCompanyName() {
        return mCompanyName;
    }

    private String mDesignation;

    public void setDesignation(String designation) {
        this.mDesignation = designation;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    public String getDesignation() {
        return mDesignation;
    }

    private Boolean mCompanyVerified;

    public void setCompanyVerified(Boolean companyVerified) {
        this.mCompanyVerified = companyVerified;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    public Boolean getCompanyVerified() {
        return mCompanyVerified;
    }

    private Boolean mDesignationVerified;

    public void setDesignationVerified(Boolean designationVerified) {
        this.mDesignationVerified = designationVerified;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    public Boolean getDesignationVerified() {
        return mDesignationVerified;
    }

    private ProfileNavigator mNavigator;

    public void setNavigator(ProfileNavigator navigator) {
        this.mNavigator = navigator;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    public ProfileNavigator getNavigator() {
        return mNavigator;
    }

    public static ProfessionalDetailsCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.professional_details_card, root, attachToRoot);
    }

    public static ProfessionalDetailsCardBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.professional_details_card, null, false);
    }

    public static ProfessionalDetailsCardBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
