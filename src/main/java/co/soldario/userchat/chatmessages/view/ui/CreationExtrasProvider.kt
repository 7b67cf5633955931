package co.soldario.userchat.chatmessages.view.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import unnamed.LazyOwner
import unnamed.OwnerResolver

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val owner: LazyOwner
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        // A producer returning null falls through to the owner's extras instead of ending the
        // lookup.
        if (extrasProducer != null) extrasProducer()?.let { return it }
        val backStackOwner = OwnerResolver.resolve(owner)
        // Owners without default extras yield CreationExtras.Empty, so the result is never null.
        return (backStackOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
