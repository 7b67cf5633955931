package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.soldario.R;


/**
 * Binding of the views and variables that GoogleSignInBinding2 binds.
 */
public abstract class GoogleSignInBinding extends ViewDataBinding {
    public final FrameLayout googleSignInContainer;

    protected GoogleSignInBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout googleSignInContainer) {
        super(bindingComponent, root, localFieldCount);
        this.googleSignInContainer = googleSignInContainer;
    }
}
