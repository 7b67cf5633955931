/*
 * Zero-argument function that calls the given provider lambda again on each invoke, with no
 * caching.
 */
package co.soldario.smart.storetabs.view.ui.fragments.buystorelist.view

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(
    private val provider: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner = provider()
}
