package unnamed;

import androidx.databinding.ViewDataBinding;

/**
 Hooks around a {@link ViewDataBinding} of type {@link T}.
 */
public abstract class BindingCallback<T extends ViewDataBinding> {

    /**
     * Returns whether or not we should rebind this data-binding.
     * @return true by default.
     */
    public boolean shouldRebind(T binding){
        // Subclasses can return false to veto a pending rebind of this binding.
        return true;
    }

    /**
     * Method called when this data-binding is bound.
     */
    public void onBind(T container){}

    /**
     * Method called when this data-binding is unbound.
     */
    public void onUnbind(T container){}
}
