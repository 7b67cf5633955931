package unnamed

import co.soldario.smart.postvehicle.data.local.SmartCategoryItemDetails

/**
 * The sMart categories the app has seen (from the smart config the category picker shows), by
 * id, and the API form of a post action type ("Rent out" -> "RENT_OUT").
 */
object CategoryLookup {

    private val categories = LinkedHashMap<String, SmartCategoryItemDetails>()

    @Synchronized
    fun register(list: List<SmartCategoryItemDetails>) {
        list.forEach { category -> category.id?.let { categories[it] = category } }
    }

    @Synchronized
    fun detailsFor(categoryId: String?): SmartCategoryItemDetails? = categoryId?.let { categories[it] }

    fun labelFor(type: String?): String? =
        type?.trim()?.takeIf { it.isNotEmpty() }?.uppercase()?.replace(Regex("[\\s-]+"), "_")
}
