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
 * Binding of the layout_linkedin_connect_pending_item layout: the views its users read.
 */
public class LayoutLinkedinConnectPendingItemBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long dirtyFlags = -1L;

    public LayoutLinkedinConnectPendingItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private LayoutLinkedinConnectPendingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // A tap on the pending item opens its screen through the profile's navigator.
        synchronized (this) {
            dirtyFlags = 0;
        }
        TextBinder.setText(getRoot().findViewById(R.id.descriptionText), mLinkedinUrl);
        getRoot().setOnClickListener(mNavigator == null ? null : v -> mNavigator.openLinkedInProfile(mLinkedinUrl));
    }

    private String mLinkedinUrl;

    public void setLinkedinUrl(String linkedinUrl) {
        this.mLinkedinUrl = linkedinUrl;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    public String getLinkedinUrl() {
        return mLinkedinUrl;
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

    private Boolean mIsVehicleOwner;

    public void setIsVehicleOwner(Boolean isVehicleOwner) {
        this.mIsVehicleOwner = isVehicleOwner;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    public Boolean getIsVehicleOwner() {
        return mIsVehicleOwner;
    }

    public static LayoutLinkedinConnectPendingItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_linkedin_connect_pending_item, root, attachToRoot);
    }

    public static LayoutLinkedinConnectPendingItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_linkedin_connect_pending_item, null, false);
    }

    public static LayoutLinkedinConnectPendingItemBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
