package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;
/**
 * Binding of the views and variables that SingleTextBindingImpl binds (layout layout_bottom_action_tool_tip).
 */
public abstract class ViewBindingBase extends ViewDataBinding {
    public final AppCompatTextView textView;

    protected java.lang.String data;

    protected ViewBindingBase(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    public abstract void setData(java.lang.String Data);

    public java.lang.String getData() {
        return data;
    }

    public static ViewBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_bottom_action_tool_tip, root, attachToRoot);
    }

    public static ViewBindingBase inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_bottom_action_tool_tip, null, false);
    }

    public static ViewBindingBase bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
