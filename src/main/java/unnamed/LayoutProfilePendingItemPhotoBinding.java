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
 * Binding of the layout_profile_pending_item_photo layout: the views its users read.
 */
public class LayoutProfilePendingItemPhotoBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long dirtyFlags = -1L;

    public LayoutProfilePendingItemPhotoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private LayoutProfilePendingItemPhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        TextBinder.setText(getRoot().findViewById(R.id.titleText), mTitle);
        TextBinder.setText(getRoot().findViewById(R.id.descriptionText), mDescription);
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

    private String mDescription;

    public void setDescription(String description) {
        this.mDescription = description;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    public String getDescription() {
        return mDescription;
    }

    private String mTitle;

    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    public String getTitle() {
        return mTitle;
    }

    public static LayoutProfilePendingItemPhotoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_profile_pending_item_photo, root, attachToRoot);
    }

    public static LayoutProfilePendingItemPhotoBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_profile_pending_item_photo, null, false);
    }

    public static LayoutProfilePendingItemPhotoBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
