package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.soldario.R;


/**
 * Binding of the views and variables that DayItemBinding binds.
 */
public abstract class BaseDayItemBinding extends ViewDataBinding {
    public final AppCompatTextView txtDay;

    protected BaseDayItemBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView txtDay) {
        super(bindingComponent, root, localFieldCount);
        this.txtDay = txtDay;
    }
}
