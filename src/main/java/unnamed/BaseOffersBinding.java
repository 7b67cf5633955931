/*
 * Holds the frame container and recycler view of a data-bound layout as final fields. A concrete
 * binding sets them once, through this constructor, after the base binding is set up.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseOffersBinding extends ViewDataBinding {
    public final FrameLayout frameContainer;
    public final RecyclerView recyclerView;

    protected BaseOffersBinding(Object bindingComponent, View root, int localFieldCount
            , FrameLayout frameContainer
            , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.frameContainer = frameContainer;
        this.recyclerView = recyclerView;
    }
}
