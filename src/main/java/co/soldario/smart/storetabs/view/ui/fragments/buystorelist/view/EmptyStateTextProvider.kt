package co.soldario.smart.storetabs.view.ui.fragments.buystorelist.view

import co.soldario.R
import unnamed.FragmentBuyStoreBinding
import unnamed.getStringResource

/**
 * Fills the empty-state title and subtitle, returning the subtitle text.
 */
internal class EmptyStateTextProvider(
    private val binding: FragmentBuyStoreBinding,
    private val fragment: BuyStoreFragment
) : Function0<String> {

    override fun invoke(): String {
        binding.emptyLayout.emptyTitle.text =
            getStringResource(fragment, R.string.smart_buyvehicle_empty_title)
        // With no search params this reads "No null listings available."
        val fallbackSubtitle = "No ${fragment.getSearchParams()?.displayName()} listings available."
        binding.emptyLayout.emptySubtitle.text = fallbackSubtitle
        return fallbackSubtitle
    }
}
