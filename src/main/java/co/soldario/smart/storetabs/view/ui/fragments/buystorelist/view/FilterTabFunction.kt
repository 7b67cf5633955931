/*
 * Adapts the fragment's postTypeFilter into a one-string function, routed through handleFilterTab
 * on each invoke.
 */
package co.soldario.smart.storetabs.view.ui.fragments.buystorelist.view

internal class FilterTabFunction(
    private val receiver: BuyStoreFragment
) : Function1<String, Unit> {

    fun handleFilterTab(filter: String) {
        receiver.postTypeFilter(filter)
    }

    override fun invoke(p1: String) {
        handleFilterTab(p1)
    }
}
