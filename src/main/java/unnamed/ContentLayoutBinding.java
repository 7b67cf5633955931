/*
 * Holds direct references to a layout's content FrameLayout and two other views. The remaining
 * binding arguments go to ViewDataBinding unchanged, and the three view fields cannot be
 * reassigned after construction.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContentLayoutBinding extends ViewDataBinding {

    public final FrameLayout contentFrame;
    public final View topView;
    public final View bottomView;

    protected ContentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout contentFrame,
                                   View topView, View bottomView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.topView = topView;
        this.bottomView = bottomView;
    }
}
