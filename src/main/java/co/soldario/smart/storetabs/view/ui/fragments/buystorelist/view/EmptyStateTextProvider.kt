/*
 * Fills the listing header's title with the empty-state string and its subtitle with a message
 * built from the fragment's search params, then returns that subtitle text; each invoke rewrites
 * both views.
 */
package co.soldario.smart.storetabs.view.ui.fragments.buystorelist.view

import co.soldario.R
import unnamed.FragmentBuyVehicleBinding
import unnamed.getStringResource

internal class EmptyStateTextProvider(
    private val binding: FragmentBuyVehicleBinding,
    private val fragment: BuyStoreFragment
) : Function0<String> {

    override fun invoke(): String {
        binding.listingHeader.titleView.text =
            getStringResource(fragment, R.string.smart_buyvehicle_empty_title)
        // With no search params this reads "No listings available."
        val fallbackSubtitle = fragment.searchParams?.displayName()?.let { "No $it listings available." }
            ?: "No listings available."
        binding.listingHeader.subtitleView.text = fallbackSubtitle
        // The caller receives the same string written to the subtitle view, so the two always
        // match.
        return fallbackSubtitle
    }
}
