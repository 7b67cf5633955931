/*
 * Abstract data-binding base for a layout that holds a single RecyclerView, passing the remaining
 * binding setup to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBinding3 extends ViewDataBinding {


    /**
     * The subclass passes this view in from its mapped bindings array.
     */
    public final RecyclerView recyclerView;

    protected ListScreenBinding3(Object bindingComponent, View view, int localFieldCount
            , RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);

        this.recyclerView = recyclerView;
    }


}
