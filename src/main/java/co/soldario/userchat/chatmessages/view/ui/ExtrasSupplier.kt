/*
 * Yields CreationExtras when invoked, preferring the optional producer's result, then the owner's
 * defaults, then CreationExtras.Empty.
 */
package co.soldario.userchat.chatmessages.view.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasSupplier(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A producer that returns null falls through to the owner, as if no producer were given.
        extrasProducer?.invoke()?.let { return it }
        val backStackOwner = owner.value
        return (backStackOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
