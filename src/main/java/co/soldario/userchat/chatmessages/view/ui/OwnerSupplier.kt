/*
 * Forwards each call to the given owner producer, and nothing is kept between calls.
 */
package co.soldario.userchat.chatmessages.view.ui

import androidx.lifecycle.ViewModelStoreOwner

class OwnerSupplier(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
