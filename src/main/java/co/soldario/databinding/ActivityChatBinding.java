package co.soldario.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the activity_chat layout as ChatActivity names it; the mapper makes its subclass
 * unnamed.ActivityChatBinding.
 */
public abstract class ActivityChatBinding extends ViewDataBinding {
    protected ActivityChatBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
