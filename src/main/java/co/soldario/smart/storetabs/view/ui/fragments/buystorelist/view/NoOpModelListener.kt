package co.soldario.smart.storetabs.view.ui.fragments.buystorelist.view

import unnamed.ListingItem
import unnamed.ModelListener

/**
 * Listener that accepts model clicks and deliberately ignores them.
 */
class NoOpModelListener internal constructor() : ModelListener {

    override fun onModelClick(position: Int, model: ListingItem) {
        // no-op
    }
}
