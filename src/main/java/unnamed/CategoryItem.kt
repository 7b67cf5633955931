package unnamed

/**
 * One sMart store tab: its title, the search hint shown above it, and the listings filter of its
 * category.
 */
class CategoryItem(
    private val title: String,
    private val searchHint: String,
    filters: Map<String, String>,
    category: String?,
    bannerImageUrl: String?,
    bannerTapActionUrl: String?,
) : SearchParams(filters, false, category, bannerImageUrl, bannerTapActionUrl) {

    fun getTitle(): String = title

    fun getSearchHint(): String = searchHint

    override fun displayName(): String = title
}
