package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.soldario.R;


/**
 * Binding of the views and variables that ChatScreenBinding binds.
 */
public abstract class BaseChatScreenBinding extends ViewDataBinding {
    public final ContentChatScreenBinding contentBinding;
    public final android.view.View fakeShadowView;
    public final ToolbarProfileImageBinding toolbarBinding;
    public final android.view.View viewProgress;

    protected BaseChatScreenBinding(Object bindingComponent, View root, int localFieldCount,
            ContentChatScreenBinding contentBinding,
            android.view.View fakeShadowView,
            ToolbarProfileImageBinding toolbarBinding,
            android.view.View viewProgress) {
        super(bindingComponent, root, localFieldCount);
        this.contentBinding = contentBinding;
        this.fakeShadowView = fakeShadowView;
        this.toolbarBinding = toolbarBinding;
        this.viewProgress = viewProgress;
    }
}
