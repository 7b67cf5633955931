package unnamed

import java.io.Serializable

/**
 * What a sMart buy list shows: the filters sent with the listings request (category, type,
 * searchKeyword ...), whether it is a search, and the banner above the list.
 */
open class SearchParams(
    var filters: Map<String, String>? = null,
    val isSearch: Boolean = false,
    val category: String? = null,
    val bannerImageUrl: String? = null,
    val bannerTapActionUrl: String? = null,
) : Serializable {

    /** The name the empty state shows for these listings. */
    open fun displayName(): String? = category
}
