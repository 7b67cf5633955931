package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.soldario.R;


/**
 * Binding of the views and variables that OnboardingLoginBinding binds.
 */
public abstract class OnboardingLoginBindingBase extends ViewDataBinding {
    public final AppCompatButton btnLogin;
    public final AppCompatButton btnLoginUS;
    public final AppCompatButton btnSignUp;
    public final FrameLayout onboardingSliderContainer;

    protected Boolean showLoginOptions;

    protected OnboardingLoginBindingBase(Object bindingComponent, View root, int localFieldCount,
            AppCompatButton btnLogin,
            AppCompatButton btnLoginUS,
            AppCompatButton btnSignUp,
            FrameLayout onboardingSliderContainer) {
        super(bindingComponent, root, localFieldCount);
        this.btnLogin = btnLogin;
        this.btnLoginUS = btnLoginUS;
        this.btnSignUp = btnSignUp;
        this.onboardingSliderContainer = onboardingSliderContainer;
    }

    public abstract void setShowLoginOptions(Boolean showLoginOptions);
}
