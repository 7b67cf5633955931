/*
 * Resolves CreationExtras in priority order: the explicit producer's result, then the owner's
 * default extras if it implements HasDefaultViewModelProviderFactory, else CreationExtras.Empty.
 */
package co.soldario.smart.storetabs.view.ui.fragments.buystorelist.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // The owner lazy is only read when the producer is null or returns null.
        return extrasProducer?.invoke()
            ?: (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
