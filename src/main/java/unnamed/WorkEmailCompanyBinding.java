package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.soldario.R;


/**
 * Binding of the views and variables that CompanyNameBinding binds.
 */
public abstract class WorkEmailCompanyBinding extends ViewDataBinding {
    public final AppCompatTextView txtCompanyName;

    protected WorkEmailCompanyBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView txtCompanyName) {
        super(bindingComponent, root, localFieldCount);
        this.txtCompanyName = txtCompanyName;
    }
}
