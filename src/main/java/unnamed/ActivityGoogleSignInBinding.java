package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import co.soldario.R;

/**
 * Binding of the activity_google_sign_in layout: finds the views GoogleSignInBinding declares and keeps its variables.
 */
public class ActivityGoogleSignInBinding extends GoogleSignInBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.google_sign_in_container, 1);
    }

    private long dirtyFlags = -1L;

    public ActivityGoogleSignInBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityGoogleSignInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[1]);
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
        // The layout binds no expressions; the variables are read by the screen itself.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    public static ActivityGoogleSignInBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_google_sign_in, root, attachToRoot);
    }

    public static ActivityGoogleSignInBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_google_sign_in, null, false);
    }

    public static ActivityGoogleSignInBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
