/*
 * Top-level defaults for listing queries, each copied once from the Default member of its holder;
 * the category list starts empty.
 */
package unnamed

val DEFAULT_CATEGORIES: List<ListingItem> = listOf()
val FIRST_SORT_ORDER: Int = PrimarySortOrder.Default
val SECOND_SORT_ORDER: Int = SecondarySortOrder.Default
private val THIRD_SORT_ORDER: Int = TertiarySortOrder.Default

private val DEFAULT_TIMESTAMP: Long = ListingTimestamp.Default
val DEFAULT_LIMIT: Int = ListingLimit.Default
