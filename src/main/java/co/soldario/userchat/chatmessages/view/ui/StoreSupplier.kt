package co.soldario.userchat.chatmessages.view.ui

import androidx.lifecycle.ViewModelStore
import unnamed.LazyOwner
import unnamed.OwnerResolver

class StoreSupplier(
    private val owner: LazyOwner
) : () -> ViewModelStore {
    /**
     * Resolves the owner on each call before reading its view model store.
     */
    override fun invoke(): ViewModelStore = OwnerResolver.resolve(owner).viewModelStore
}
