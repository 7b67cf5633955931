package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;
/**
 * Binding of the views and variables that RideSheetBindingImpl binds (layout fragment_community).
 */
public abstract class RideSheetBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    /** Whether the list is empty: the empty layout shows instead of the list. */
    protected Boolean isEmpty;

    protected RideSheetBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static RideSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_community, root, attachToRoot);
    }

    public static RideSheetBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_community, null, false);
    }

    public static RideSheetBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
