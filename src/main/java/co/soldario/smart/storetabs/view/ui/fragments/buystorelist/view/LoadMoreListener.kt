package co.soldario.smart.storetabs.view.ui.fragments.buystorelist.view

import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.EndlessScrollListener

class LoadMoreListener internal constructor(
    manager: LinearLayoutManager,
    private val fragment: BuyStoreFragment
) : EndlessScrollListener(manager, 2) { // the banner and tab rows come before the listings

    /**
     * The page number is ignored; the view model pages by how many listings it already holds.
     */
    override fun onLoadMore(currentPage: Int) {
        // The first parameter keeps its default value.
        fragment.loadListings(showOfflineMessage = false)
    }
}
