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
 * Binding of the fragment_onboarding layout: the views its users read and the variables they set.
 */
public class FragmentOnboardingBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btnLogin, 1);
        sViewsWithIds.put(R.id.btnLoginUS, 2);
        sViewsWithIds.put(R.id.btnSignUp, 3);
    }

    public final MaterialButton btnLogin;
    public final MaterialButton btnLoginUS;
    public final MaterialButton btnSignUp;
    protected Object showGoogleSignIn;
    private long dirtyFlags = -1L;

    public FragmentOnboardingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentOnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnLogin = (MaterialButton) bindings[1];
        this.btnLoginUS = (MaterialButton) bindings[2];
        this.btnSignUp = (MaterialButton) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void setShowGoogleSignIn(Object showGoogleSignIn) {
        this.showGoogleSignIn = showGoogleSignIn;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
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

    public static FragmentOnboardingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding, root, attachToRoot);
    }

    public static FragmentOnboardingBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding, null, false);
    }

    public static FragmentOnboardingBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
