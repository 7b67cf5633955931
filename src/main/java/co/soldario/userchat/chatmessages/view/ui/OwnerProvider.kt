/*
 * Calls the wrapped producer anew on each invocation, without caching the owner.
 */
package co.soldario.userchat.chatmessages.view.ui

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
