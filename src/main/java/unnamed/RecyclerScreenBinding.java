/*
 * Abstract binding holder for a screen with a title, an empty-state view and a RecyclerView inside
 * a SwipeRefreshLayout; it only stores the four views a concrete binding supplies.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RecyclerScreenBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final View emptyView;

    public final AppCompatTextView titleText;

    /**
     * Callers must pass the views in this parameter order: title, empty view, list, refresh
     * layout; the assignments then match them by name.
     */
    protected RecyclerScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       AppCompatTextView titleText, View emptyView,
                                       RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
