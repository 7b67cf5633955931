package co.soldario.userchat.chatmessages.view.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import unnamed.LazyOwner
import unnamed.OwnerResolver

class ExtrasSupplier(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val owner: LazyOwner
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Extras from the producer win; null from either the producer or its result moves to the
        // owner's defaults.
        extrasProducer?.invoke()?.let { return it }
        val backStackOwner = OwnerResolver.resolve(owner)
        return (backStackOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
