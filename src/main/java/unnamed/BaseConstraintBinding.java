/*
 * Base data binding that hands the component, root view and local field count to ViewDataBinding
 * and keeps the layout's ConstraintLayout root as rootLayout.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseConstraintBinding extends ViewDataBinding {

    // views
    public final ConstraintLayout rootLayout;

    protected BaseConstraintBinding( Object bindingComponent,  View root, int localFieldCount,
     ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
