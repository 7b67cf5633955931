/*
 * Abstract data-binding holder exposing a header view, a FrameLayout container and a footer view
 * of one layout as public final fields. Subclasses supply the located views through the
 * constructor, which forwards the binding component, root view and local field count to
 * ViewDataBinding before storing them.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderFooterBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final View footerView;
    public final View headerView;

    protected HeaderFooterBinding(Object bindingComponent,
                                  View root,
                                  int localFieldCount,
                                  View headerView1,
                                  FrameLayout container1,
                                  View footerView1) {
        super(bindingComponent, root, localFieldCount);
        this.headerView = headerView1;
        this.container = container1;
        this.footerView = footerView1;
    }
}
