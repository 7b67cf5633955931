/*
 * Binding that holds a root view and a content FrameLayout, plus an expanded flag. The flag is
 * false by default, and subclasses change it through setExpanded.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ExpandableBinding extends ViewDataBinding {

    public final View rootView;
    public final FrameLayout contentFrame;
    protected boolean expanded;

    protected ExpandableBinding(Object _bindingComponent, View _root, int _localFieldCount, View rootView, FrameLayout contentFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.contentFrame = contentFrame;
    }

    public abstract void setExpanded(boolean expanded);
}
