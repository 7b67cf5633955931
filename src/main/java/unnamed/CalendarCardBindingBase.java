package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.soldario.R;


/**
 * Binding of the views and variables that CalendarCardBinding binds.
 */
public abstract class CalendarCardBindingBase extends ViewDataBinding {
    public final AppCompatButton btnAction;
    public final AppCompatImageView calendarIcon;
    public final AppCompatImageView closeIcon;
    public final AppCompatTextView txtMessage;
    public final AppCompatTextView txtTitle;

    protected CalendarCardBindingBase(Object bindingComponent, View root, int localFieldCount,
            AppCompatButton btnAction,
            AppCompatImageView calendarIcon,
            AppCompatImageView closeIcon,
            AppCompatTextView txtMessage,
            AppCompatTextView txtTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnAction = btnAction;
        this.calendarIcon = calendarIcon;
        this.closeIcon = closeIcon;
        this.txtMessage = txtMessage;
        this.txtTitle = txtTitle;
    }
}
