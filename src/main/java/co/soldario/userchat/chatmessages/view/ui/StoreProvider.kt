/*
 * Returns the ViewModelStore of the owner, reading the lazy owner only when invoked.
 */
package co.soldario.userchat.chatmessages.view.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
