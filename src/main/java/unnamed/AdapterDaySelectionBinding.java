/*
 * Abstract data-binding class for the adapter_day_selection layout that exposes its single text
 * view as dayText; the static inflate methods inflate that layout and return the binding created
 * for it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

public abstract class AdapterDaySelectionBinding extends ViewDataBinding {
    public final AppCompatTextView dayText;

    protected AdapterDaySelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView dayText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dayText = dayText;
    }

    /**
     * Uses the app-wide default binding component from DataBindingUtil and delegates to the
     * four-argument overload; with attachToRoot true the inflated view is added to root.
     */
    public static AdapterDaySelectionBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterDaySelectionBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<AdapterDaySelectionBinding>inflateInternal(inflater, R.layout.adapter_day_selection, root, attachToRoot, component);
    }
}
