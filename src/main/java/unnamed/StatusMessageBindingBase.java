package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.soldario.R;


/**
 * Binding of the views and variables that StatusMessageBinding binds.
 */
public abstract class StatusMessageBindingBase extends ViewDataBinding {
    public final TextView messageText;
    public final TextView timestampText;

    protected StatusMessage model;

    protected StatusMessageBindingBase(Object bindingComponent, View root, int localFieldCount,
            TextView messageText,
            TextView timestampText) {
        super(bindingComponent, root, localFieldCount);
        this.messageText = messageText;
        this.timestampText = timestampText;
    }

    public abstract void setModel(StatusMessage Model);

    public StatusMessage getModel() {
        return model;
    }
}
