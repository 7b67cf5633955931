/*
 * Gives the lazy owner's ViewModelStore, and the owner is read only at call time.
 */
package co.soldario.userchat.chatmessages.view.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreSupplier(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
