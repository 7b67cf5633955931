/*
 * Resolves CreationExtras when invoked. A non-null result from the optional producer wins;
 * otherwise the owner's default extras are used, or CreationExtras.Empty if the owner has none.
 */
package co.soldario.userchat.chatmessages.view.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        if (extrasProducer != null) extrasProducer()?.let { return it }
        // The lazy owner is read only here, so it is not touched when the producer returns extras.
        val backStackOwner = owner.value
        return (backStackOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
