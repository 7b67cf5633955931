package co.soldario.userchat.chatmessages.view.ui

import androidx.lifecycle.ViewModelStore
import unnamed.LazyOwner
import unnamed.OwnerResolver

class StoreProvider(
    private val owner: LazyOwner
) : () -> ViewModelStore {
    /**
     * Resolves the owner on every call and returns its current store.
     */
    override fun invoke(): ViewModelStore = OwnerResolver.resolve(owner).viewModelStore
}
