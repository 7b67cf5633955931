package co.soldario.userchat.chatmessages.view.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Picks a ViewModel factory when invoked. It uses the owner's default factory when the owner
 * provides one, and otherwise the fragment's own default factory.
 */
class DefaultFactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy owner at call time, not at construction, puts off owner lookup until
        // this function runs.
        val backStackOwner = owner.value
        return (backStackOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
