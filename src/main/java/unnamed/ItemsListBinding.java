package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import co.soldario.R;


/**
 * Binding of the views and variables that ItemsListBinding2 binds.
 */
public abstract class ItemsListBinding extends ViewDataBinding {
    public final RecyclerView itemsRecyclerView;
    public final AppCompatTextView balanceText;

    protected RideCategoryConfigModel viewModel;

    protected ItemsListBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView itemsRecyclerView,
            AppCompatTextView balanceText) {
        super(bindingComponent, root, localFieldCount);
        this.itemsRecyclerView = itemsRecyclerView;
        this.balanceText = balanceText;
    }

    public abstract void setViewModel(RideCategoryConfigModel viewModel);

    public RideCategoryConfigModel getViewModel() {
        return viewModel;
    }
}
