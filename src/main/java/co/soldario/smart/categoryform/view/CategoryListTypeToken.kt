/*
 * Gson type token whose captured type is CategoryFormData; only this module can create it.
 */
package co.soldario.smart.categoryform.view

import com.google.gson.reflect.TypeToken
import unnamed.CategoryFormData

class CategoryListTypeToken internal constructor() : TypeToken<CategoryFormData>()
