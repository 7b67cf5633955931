package unnamed;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;


/**
 * Binding of the views and variables that ItemsListBindingImpl binds (layout
 * smart_fragment_market_post_action_bottom_sheet): the sMart "I want to" title and its list.
 */
public abstract class ItemsListBinding extends ViewDataBinding {
    public final RecyclerView itemsRecyclerView;
    public final AppCompatTextView titleView;

    protected ItemViewModel itemViewModel;

    protected ItemsListBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView itemsRecyclerView,
            AppCompatTextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.itemsRecyclerView = itemsRecyclerView;
        this.titleView = titleView;
    }

    public abstract void setViewModel(ItemViewModel viewModel);

    public ItemViewModel getViewModel() {
        return itemViewModel;
    }
}
