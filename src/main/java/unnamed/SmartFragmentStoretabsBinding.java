package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import co.soldario.R;

/**
 * Binding of the smart_fragment_storetabs layout: the store tabs binding (VehicleTabsBinding)
 * under the name the binder mapper gives it.
 */
public class SmartFragmentStoretabsBinding extends VehicleTabsBinding {

    public SmartFragmentStoretabsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public static SmartFragmentStoretabsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.smart_fragment_storetabs, root, attachToRoot);
    }

    public static SmartFragmentStoretabsBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
