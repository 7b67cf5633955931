/*
 * Abstract data-binding holder for a layout with one AppCompatButton; it exposes the button and
 * keeps a ViewState variable that concrete bindings assign through setViewModel.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonBinding extends ViewDataBinding {

    // views
    public final AppCompatButton actionButton;
    // variables
    protected ViewState viewModel;

    /**
     * localFieldCount goes to ViewDataBinding unchanged, and the button comes from the concrete
     * subclass's view mapping.
     */
    protected ActionButtonBinding(Object localBindingComponent, View root, int localFieldCount
            , AppCompatButton actionButton
    ) {
        super(localBindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
    }

    public abstract void setViewModel(ViewState viewModel);

}
