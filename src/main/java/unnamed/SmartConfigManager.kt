package unnamed

import co.soldario.smart.postvehicle.data.local.SmartCategoryItemDetails
import co.soldario.smart.postvehicle.data.local.SmartSubCategoryItemDetails
import com.google.gson.Gson

/**
 * Reads the sMart post actions and categories from the app config's sMart section and looks up a
 * category, a sub-category and the form config URL of a listing.
 */
object SmartConfigManager {

    private val gson = Gson()

    /** The post actions and categories, or null while the config holds no sMart section. */
    fun getPostActions(): ItemViewModel? {
        val config = SmartConfigProvider.getSmartConfig() ?: return null
        return gson.fromJson(gson.toJsonTree(config), ItemViewModel::class.java)
    }

    /** The categories whose ids are named, in the order named. */
    fun getCategoryItemDetailsList(categoryIds: List<String>?): List<SmartCategoryItemDetails> {
        val items = getPostActions()?.smartCategories?.items ?: return emptyList()
        return categoryIds.orEmpty().mapNotNull { id -> items[id] ?: items.values.find { it.id == id } }
    }

    fun getCategoryItemDetails(categoryId: String?): SmartCategoryItemDetails? {
        if (categoryId == null) return null
        val items = getPostActions()?.smartCategories?.items ?: return null
        return items[categoryId] ?: items.values.find { it.id == categoryId }
    }

    fun getSubCategoryItemDetails(categoryId: String?, subCategoryId: String?): SmartSubCategoryItemDetails? =
        getCategoryItemDetails(categoryId)?.subCategories?.items?.find { it.id == subCategoryId }

    /** The URL of the listing form for this post action, category and sub-category, or null. */
    fun getFormConfigUrl(postActionType: String?, categoryId: String?, subCategoryId: String?): String? =
        getSubCategoryItemDetails(categoryId, subCategoryId)?.formConfig?.get(postActionType)
}
