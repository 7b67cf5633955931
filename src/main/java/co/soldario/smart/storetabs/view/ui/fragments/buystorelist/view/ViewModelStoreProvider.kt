/*
 * Returns the view model store of the lazily resolved owner; the first invoke makes ownerLazy
 * compute that owner.
 */
package co.soldario.smart.storetabs.view.ui.fragments.buystorelist.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
