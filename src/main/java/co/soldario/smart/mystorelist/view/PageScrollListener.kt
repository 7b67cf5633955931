/*
 * Loads more listings, with error toasts off, when the endless-scroll base asks for more; the page
 * number is not passed on.
 */
package co.soldario.smart.mystorelist.view

import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.EndlessScrollListener

class PageScrollListener internal constructor(
    manager: LinearLayoutManager,
    private val activity: MyStoreListingsActivity
) : EndlessScrollListener(manager) {

    override fun onLoadMore(page: Int) {
        activity.loadListings(showErrorToast = false)
    }
}
