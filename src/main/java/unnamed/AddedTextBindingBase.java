package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.soldario.R;


/**
 * Binding of the views and variables that AddedTextBinding binds.
 */
public abstract class AddedTextBindingBase extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView addedText;
    public final androidx.appcompat.widget.AppCompatTextView textView;
    public final android.view.View topView;

    protected ViewState viewState;

    protected AddedTextBindingBase(Object bindingComponent, View root, int localFieldCount,
            androidx.appcompat.widget.AppCompatTextView addedText,
            androidx.appcompat.widget.AppCompatTextView textView,
            android.view.View topView) {
        super(bindingComponent, root, localFieldCount);
        this.addedText = addedText;
        this.textView = textView;
        this.topView = topView;
    }

    public abstract void setViewState(ViewState viewState);

    public ViewState getViewState() {
        return viewState;
    }
}
