package co.soldario.smart.mystorelist.view

import unnamed.ListingActionListener
import unnamed.ListingModel

/**
 * Listener that ignores every action, for places needing a non-null one.
 */
class NoOpListener internal constructor() : ListingActionListener {
   override fun onAction(position: Int, model: ListingModel) {}
}
