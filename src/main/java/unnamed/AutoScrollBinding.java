/*
 * Abstract data-binding holder that exposes three views of one layout as public final fields: a
 * ConstraintLayout root, a RecyclerView and an AutoScrollViewPager. Subclasses hand in the views
 * they have already located. The constructor forwards the binding component, root view and local
 * field count to ViewDataBinding, then stores each view once.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.soldario.views.customviews.AutoScrollViewPager;

public abstract class AutoScrollBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final AutoScrollViewPager autoScrollPager;

    /**
     * Arguments arrive in the order root layout, recycler view, pager, which differs from the
     * field order, so callers must match this signature.
     */
    protected AutoScrollBinding(Object bindingComponent, View root, int localFieldCount,
                                ConstraintLayout rootLayout1,
                                RecyclerView recyclerView1,
                                AutoScrollViewPager autoScrollPager1) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout1;
        this.recyclerView = recyclerView1;
        this.autoScrollPager = autoScrollPager1;
    }
}
