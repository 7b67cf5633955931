/*
 * Binds the onboarding login layout and, from one Boolean, switches between a single login button
 * and a container of login options. setShowLoginOptions or invalidateAll sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings takes and clears the bits under the lock and gives the
 * two views opposite visibilities. The constructor casts the mapped views into the base class
 * fields, clears their tags and forces a first full bind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

public class OnboardingLoginBinding extends OnboardingLoginBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 3 to 5 of the bindings array. The constructor also reads slots 0 to
        // 2 (the root, btnLogin and the container), which have no id entry here.
        sViewsWithIds.put(R.id.onboarding_slider_container, 3);
        sViewsWithIds.put(R.id.btnSignUp, 4);
        sViewsWithIds.put(R.id.btnLoginUS, 5);
    }

    private final ConstraintLayout rootLayout;

    private final LinearLayout containerLayout;

    /**
     * All bits are set at the start, so the first executeBindings runs even if no setter was
     * called. Bit 0x1 marks a new showLoginOptions and bit 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public OnboardingLoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private OnboardingLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                0
                , (AppCompatButton) bindings[1]
                , (AppCompatButton) bindings[5]
                , (AppCompatButton) bindings[4]
                , (FrameLayout) bindings[3]
        );

        this.btnLogin.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];


        rootLayout.setTag(null);
        // The options container is not passed to the base constructor, so this class keeps its own
        // reference to set its visibility.
        containerLayout = (LinearLayout) bindings[2];

        containerLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setShowLoginOptions(Boolean showLoginOptions) {
        this.showLoginOptions = showLoginOptions;
        synchronized(this) {
            mDirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so both visibilities come from the same value.
        Boolean showLoginOptions = this.showLoginOptions;
        boolean showLoginOptionsBoolean = false;
        int containerLayoutAndroidVisibilityContainerVisible = 0;
        int btnLoginAndroidVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {

            // showLoginOptions != null ? showLoginOptions : false
            showLoginOptionsBoolean = ViewDataBinding.safeUnbox(showLoginOptions);
            if ((dirtyFlags & 0x3L) != 0) {

                if (showLoginOptionsBoolean) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }

            // For example, true shows the options container and hides btnLogin (GONE). False or
            // null hides the container and shows btnLogin.
            containerLayoutAndroidVisibilityContainerVisible = ((showLoginOptionsBoolean) ? (View.VISIBLE) : (View.GONE));
            btnLoginAndroidVisibility = ((showLoginOptionsBoolean) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnLogin.setVisibility(btnLoginAndroidVisibility);


            this.containerLayout.setVisibility(containerLayoutAndroidVisibilityContainerVisible);

        }
    }

}
