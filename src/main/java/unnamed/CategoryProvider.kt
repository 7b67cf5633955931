package unnamed

/**
 * The sMart store tabs, read from the "tabs" list of the app config's sMart section: each entry
 * names its category id, title, search hint and banner.
 */
object CategoryProvider {

    fun getCategories(): ArrayList<CategoryItem> {
        val categories = ArrayList<CategoryItem>()
        val entries = SmartConfigProvider.getSmartConfig()?.get("tabs") as? List<*> ?: return categories
        for (entry in entries) {
            val map = entry as? Map<*, *> ?: continue
            val id = map["id"]?.toString()
            val title = map["title"]?.toString() ?: id ?: continue
            val filters = HashMap<String, String>()
            if (id != null) filters["category"] = id
            categories.add(
                CategoryItem(
                    title,
                    map["searchHint"]?.toString() ?: title,
                    filters,
                    id,
                    map["bannerImageUrl"]?.toString(),
                    map["bannerTapActionUrl"]?.toString(),
                ),
            )
        }
        return categories
    }
}
