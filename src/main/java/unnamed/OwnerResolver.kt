package unnamed

import androidx.lifecycle.ViewModelStoreOwner

/** The view model store owner a fragment's view model delegate reads, made on first use. */
typealias LazyOwner = Lazy<ViewModelStoreOwner>

/** Gets the owner behind a [LazyOwner] for the view model delegate's store, factory and extras. */
object OwnerResolver {
    fun resolve(owner: LazyOwner): ViewModelStoreOwner = owner.value
}
