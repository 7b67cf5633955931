/*
 * Base data-binding class for a layout whose one bound view is a FrameLayout, kept in a public
 * final field set by the subclass constructor.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutDataBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;

    protected FrameLayoutDataBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout){
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
    }
}
