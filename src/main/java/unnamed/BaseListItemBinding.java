package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.soldario.R;


/**
 * Binding of the views and variables that CalendarItemBinding binds.
 */
public abstract class BaseListItemBinding extends ViewDataBinding {
    public final Button actionButton;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView ivCalender;
    public final AppCompatImageView iconView;
    public final AppCompatTextView txtDate;
    public final AppCompatTextView txtDescription;
    public final AppCompatTextView txtTitle;

    protected View.OnClickListener mClickListener;

    protected BaseListItemBinding(Object bindingComponent, View root, int localFieldCount,
            Button actionButton,
            ConstraintLayout contentLayout,
            AppCompatImageView ivCalender,
            AppCompatImageView iconView,
            AppCompatTextView txtDate,
            AppCompatTextView txtDescription,
            AppCompatTextView txtTitle) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.ivCalender = ivCalender;
        this.iconView = iconView;
        this.txtDate = txtDate;
        this.txtDescription = txtDescription;
        this.txtTitle = txtTitle;
    }

    public abstract void setClickListener(View.OnClickListener listener);

    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
}
