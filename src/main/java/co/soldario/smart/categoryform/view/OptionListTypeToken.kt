package co.soldario.smart.categoryform.view

import com.google.gson.reflect.TypeToken
import unnamed.CategoryFormData

/**
 * Gson type token like CategoryListTypeToken, also capturing CategoryFormData.
 */
class OptionListTypeToken internal constructor() : TypeToken<CategoryFormData>()
