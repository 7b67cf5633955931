package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Paging for a vertical list: asks for the next page once the last visible row comes within
 * the visible threshold of the end, and waits until the list has grown before asking again.
 * Rows that stand before the items (headerRows) are no page: a list showing only them waits for
 * its first page.
 */
abstract class EndlessScrollListener(private val layoutManager: LinearLayoutManager, private val headerRows: Int = 0) :
    RecyclerView.OnScrollListener() {

    private var visibleThreshold = 5
    private var currentPage = 0
    private var previousTotalItemCount = headerRows
    private var loading = true
    private var scrollCallback: ((Int, Int) -> Unit)? = null

    /** Called with the page number to load, counting from 1. */
    abstract fun onLoadMore(page: Int)

    fun setVisibleThreshold(threshold: Int) {
        visibleThreshold = threshold
    }

    /** Also told, on every scroll, the current page and the number of rows. */
    fun setScrollCallback(callback: (Int, Int) -> Unit) {
        scrollCallback = callback
    }

    /** Starts paging over, for a list that was cleared. */
    fun resetState() {
        currentPage = 0
        previousTotalItemCount = headerRows
        loading = true
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager.itemCount
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        scrollCallback?.invoke(currentPage, totalItemCount)
        if (totalItemCount < previousTotalItemCount) {
            // The list shrank: it was replaced, so paging starts again.
            currentPage = 0
            previousTotalItemCount = totalItemCount
            loading = totalItemCount == headerRows
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
        if (!loading && lastVisible + visibleThreshold > totalItemCount) {
            currentPage++
            loading = true
            onLoadMore(currentPage)
        }
    }
}
