/*
 * Backs a category-specific "post an item" form. Gson parses the form config JSON into
 * CategoryFormData, which is published through categoryLiveData. The form fields, keyed by Int in
 * viewsMap, are read back in two places. getValidationError checks them. buildPostJson turns them
 * into a request body through putByPath and setNestedValue, and the post and edit calls send that
 * body through the repository, posting each result to vehicleResultLiveData. categoryDataModel and
 * viewsMap are only read when a post or edit is started, so they have to be filled before then;
 * getValueByKeys reads a value back out of a nested map along the same slash-separated paths.
 */
package co.soldario.smart.categoryform.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.soldario.smart.categoryselection.view.ui.fragments.categories.model.CategoryFragmentDataModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AppLogger
import unnamed.CategoryFormData
import unnamed.CategoryLookup
import unnamed.DataResult
import unnamed.FormField
import unnamed.ItemModel
import unnamed.ListField
import unnamed.NumberField
import unnamed.PickerField
import unnamed.PostVehicleRepository
import unnamed.PostVehicleResponse
import unnamed.Result
import unnamed.SessionManager
import unnamed.TextField
import unnamed.ValueItem

class CategoryFormViewModel(
    application: Application,
    internal val postVehicleRepository: PostVehicleRepository
) : AndroidViewModel(application) {

    private val _categoryLiveData = MutableLiveData<CategoryFormData>()
    val categoryLiveData: LiveData<CategoryFormData> get() = _categoryLiveData
    /**
     * A HashMap does not keep insertion order, so the field that getValidationError reports first
     * and the order in which buildPostJson writes paths both follow hash order, not screen order.
     */
    val viewsMap = HashMap<Int, FormField>()
    val items = ArrayList<ItemModel>()
    /**
     * Internal rather than private, so code in the same module can post image results to it.
     */
    internal val _imageResultLiveData = MutableLiveData<Result<Int, ValueItem>>()
    val imageResultLiveData: LiveData<Result<Int, ValueItem>> get() = _imageResultLiveData
    private val _vehicleResultLiveData = MutableLiveData<DataResult<PostVehicleResponse>>()
    val vehicleResultLiveData: LiveData<DataResult<PostVehicleResponse>> get() = _vehicleResultLiveData
    /**
     * Read by the label, title and JSON builders; while it is null, every value taken from it is
     * null.
     */
    var categoryDataModel: CategoryFragmentDataModel? = null

    /**
     * The selected category's label for the API `type`: the post action type when set,
     * otherwise the type of the existing store details.
     */
    fun getCategoryLabel(): String? {
        // The post action type wins; the existing store's type is only consulted when no post
        // action type is set.
        return CategoryLookup.labelFor(
            categoryDataModel?.postActionType ?: categoryDataModel?.smartStoreDetailsModel?.type
        )
    }

    /** Display name of the selected category. */
    fun getCategoryTitle(): String? {
        // The selected category's own name is preferred; otherwise the name is looked up from the
        // existing store's category id.
        return categoryDataModel?.selectedCategoryItemDetails?.displayName
            ?: CategoryLookup.detailsFor(
                categoryDataModel?.smartStoreDetailsModel?.category?.categoryId
            )?.displayName
    }

    companion object {
        const val TAG = "CategoryFormViewModel"
    }

    /**
     * A parse failure is printed and the default CategoryFormData is posted instead, so observers
     * always receive a value.
     */
    fun parseCategoryJson(jsonString: String) {
        var formData = CategoryFormData()
        try {
            // The anonymous TypeToken subclass captures the full type for Gson at runtime.
            val type = object : TypeToken<CategoryFormData>() {}.type
            val model = Gson().fromJson<CategoryFormData>(jsonString, type)
            formData = model
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // postValue is safe from any thread and delivers on the main thread, so rapid calls can
        // collapse into the last value.
        _categoryLiveData.postValue(formData)
    }

    fun postVehicleToSell() {
        // The JSON is built on the calling thread before launch, so it captures the field state at
        // call time.
        val postJsonData = buildPostJson()
        val requestBody = postJsonData.toString()
            .toRequestBody("application/json".toMediaType())
        // The repository flow is collected on IO, which is why results go out through postValue
        // rather than setValue.
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            postVehicleRepository.postVehicleToSell(requestBody).collect { dataResult ->
                _vehicleResultLiveData.postValue(dataResult)
            }
        }
    }

    fun editVehicleToSell() {
        val postJsonData = buildPostJson()
        val requestBody = postJsonData.toString()
            .toRequestBody("application/json".toMediaType())
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            postVehicleRepository.editVehicleToSell(
                requestBody,
                categoryDataModel?.smartStoreDetailsModel?.id ?: ""
            ).collect { dataResult ->
                _vehicleResultLiveData.postValue(dataResult)
            }
        }
    }

    /**
     * Builds the post-an-item JSON from form state. `category` / `subCategory` come from the
     * selected category details, `type` from the post action type, and each visible [FormField]
     * writes its value at its config `path`. The fixed condition / currency / user fields are
     * then appended.
     */
    private fun buildPostJson(): JSONObject {
        val jsonObject = JSONObject()

        // Used to round-trip Gson objects into plain maps for JSONObject. Gson reads numbers here
        // as Double, so an Int field of 5 is sent as 5.0.
        val type = object : TypeToken<Map<Any, Any>>() {}.type

        for ((_, o) in viewsMap) {
            // Hidden fields contribute nothing to the body.
            if (o.isVisible) {
                val path = o.config.path
                if (path != null) {
                    val keys = path.split("/").toList()
                    if (keys.isNotEmpty()) {
                        if (o is ListField) {
                            val jsonObjects =
                                o.items.map { JSONObject(Gson().fromJson<Map<*, *>>(Gson().toJson(it), type)) }
                            putByPath(jsonObject, path, JSONArray(jsonObjects))
                        } else if (o is TextField) {
                            putByPath(jsonObject, path, o.getValue())
                        } else if (o is PickerField) {
                            val valueItem = o.selectedValue
                            if (valueItem != null) {
                                // The year picker is sent as a number. For example, "2019" becomes
                                // 2019, while "abc" is logged and the path is left unset.
                                if (o.config.name.equals("Year", ignoreCase = true)) {
                                    try {
                                        val yearText = valueItem.value
                                        if (yearText != null) {
                                            val year = yearText.toInt()
                                            putByPath(jsonObject, path, year)
                                        }
                                    } catch (ex: NumberFormatException) {
                                        AppLogger.log(TAG, "Year cannot convert to Integer. ${ex.message}")
                                    }
                                } else {
                                    // Any other picker sends its whole selected ValueItem as a
                                    // nested object.
                                    putByPath(
                                        jsonObject,
                                        path,
                                        JSONObject(
                                            Gson().fromJson<Map<*, *>>(
                                                Gson().toJson(valueItem),
                                                type
                                            )
                                        )
                                    )
                                }
                            }
                        } else if (o is NumberField) {
                            // Picker-free numeric field — its raw value.
                            putByPath(jsonObject, path, o.getValue())
                        }
                    }
                }
            }
        }

        val category = JSONObject()
        val selectedCategory = categoryDataModel?.selectedCategoryItemDetails
        // On Android, JSONObject.put with a null value removes the key, so with no selection this
        // object stays empty instead of holding nulls.
        category.put("id", selectedCategory?.id)
        category.put("label", selectedCategory?.displayName)


        val subCategory = JSONObject()
        val selectedSubCategory = categoryDataModel?.selectedSubCategoryItemDetails
        subCategory.put("id", selectedSubCategory?.id)
        subCategory.put("label", selectedSubCategory?.displayName)

        // These are set after the field loop, and put replaces existing keys, so they override any
        // field written to "category" or "subCategory".
        jsonObject.put("category", category)
        jsonObject.put("subCategory", subCategory)
        putByPath(jsonObject, "currencySymbol", "₹")
        putByPath(jsonObject, "currencyType", "INR")
        putByPath(jsonObject, "userId", SessionManager.getInstance().userId)
        putByPath(jsonObject, "viewCount", 0)
        // With no post action type the value is null, so no "type" is written when the key is
        // absent.
        putByPath(jsonObject, "type", categoryDataModel?.postActionType)
        // Condition is always sent as USED.
        putByPath(jsonObject, "itemDetails.object/condition", "USED")

        return jsonObject
    }

    /**
     * Returns the error message of the first failing visible field, or null when the form is valid.
     * ListField requires at least minCount non-blank items; PickerField requires a selection;
     * NumberField requires a positive Int or a non-blank String; TextField requires a non-empty value.
     */
    fun getValidationError(): String? {
        // Returns on the first failing visible field, so only one message is reported at a time.
        for ((_, o) in viewsMap) {
            if (o.isVisible) {
                if (o is ListField) {
                    // Counts the config's item values. For example, minCount 2 with values "a" and
                    // " " gives 1, which fails. With no items or no minCount the count or the
                    // minimum becomes 0.
                    val nonBlankCount =
                        o.config.items?.count { it.getValue()?.isNotBlank() == true } ?: 0
                    val minCount = o.config.minCount ?: 0
                    if (nonBlankCount < minCount) {
                        return o.getErrorMessage()
                    }
                } else if (o is PickerField) {
                    if (o.selectedValue == null) {
                        return o.getErrorMessage()
                    }
                } else if (o is NumberField) {
                    val value = o.getValue()
                    // An Int fails when it is zero or negative, and a String fails when it is
                    // blank. A null or any other type passes.
                    val blank = if (value is Int) value <= 0
                    else (value as? String)?.isBlank() == true
                    if (blank) {
                        return o.getErrorMessage()
                    }
                } else if (o is TextField) {
                    // Only emptiness is checked here, so a value of " " passes, unlike blank list
                    // items.
                    if (o.getValue().isEmpty()) {
                        return o.getErrorMessage()
                    }
                }
            }
        }
        return null
    }

    private fun putByPath(mainJson: JSONObject, key: String?, value: Any?) {
        AppLogger.log(TAG, "Keys: $key")
        // A null or empty path writes nothing, but both log lines still run.
        if (!key.isNullOrEmpty()) {
            setNestedValue(key.split("/"), mainJson, value)
        }
        AppLogger.log(TAG, "new Map: $mainJson")
    }

    private fun setNestedValue(keys: List<String>, map: JSONObject, value: Any?): Any? {
        // Each segment is removed as it is passed, so the recursive calls receive only the
        // segments still to handle.
        var mutableList = ArrayList(keys)
        try {
            for (i in keys.indices) {
                val islast = i == keys.size - 1

                // Any ".object" or ".array" suffix is dropped from the key name and only matters
                // when a new container is created.
                val key = keys[i].split(".").first()
                mutableList.remove(keys[i])
                if (map.has(key)) {
                    // An existing object is entered with the remaining segments, and this level
                    // stops there.
                    if (map.get(key) is JSONObject) {
                        setNestedValue(mutableList, map.get(key) as JSONObject, value)
                        return null
                    }
                    if (map.get(key) is JSONArray) {
                        // Copy of the existing array; the value is appended and stored only at the last key
                        val arrayMap = JSONArray()
                        for (index in 0 until (map.get(key) as JSONArray).length()) {
                            arrayMap.put((map.get(key) as JSONArray).get(index))
                        }
                        if (islast) {
                            arrayMap.put(value)
                            map.put(key, arrayMap)
                        }
                        // On an empty array at a non-last segment, index -1 throws, and the catch
                        // below prints it.
                        when (arrayMap.get(arrayMap.length() - 1)) {
                            is JSONObject -> setNestedValue(
                                mutableList,
                                arrayMap.getJSONObject(arrayMap.length() - 1),
                                value
                            )

                            is JSONArray -> {
                                val jsonArray = arrayMap.getJSONArray(arrayMap.length() - 1)
                                setNestedValue(
                                    mutableList,
                                    jsonArray.getJSONObject(jsonArray.length() - 1),
                                    value
                                )
                            }

                            else -> {}
                        }
                        return null
                    }
                }
                // A missing plain segment that is not last just falls through. For example, "a/b"
                // with no "a" puts "b" at the current level.
                if (islast) {
                    map.put(key, value)
                    return null
                }
                val parts = keys[i].split(".")
                // A ".object" suffix creates an empty object and descends into it. A ".array"
                // suffix creates an array holding one empty object and descends into that object.
                // Any other suffix stores the value at that key and ignores the remaining
                // segments.
                if (parts.size > 1) {
                    when {
                        parts[1].equals("object", ignoreCase = true) -> {
                            map.put(key, JSONObject())
                            setNestedValue(mutableList, map.get(key) as JSONObject, value)
                        }
                        parts[1].equals("array", ignoreCase = true) -> {
                            val list = JSONArray()
                            list.put(JSONObject())
                            map.put(key, list)
                            setNestedValue(mutableList, list.getJSONObject(list.length() - 1), value)
                        }
                        else -> {
                            map.put(key, value)
                        }
                    }
                    return null
                }
            }
        }catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Every path returns null; the result is only the change made to the JSON.
        return null
    }

    /**
     * Each map element is resolved with the segments after the list. With no segments left, the
     * elements are copied unchanged.
     */
    private fun resolveListValues(remainingKeys: List<String>, list: List<*>): Any {
        val resolvedList = ArrayList<Any?>()
        for (item in list) {
            if (item is Map<*, *> && remainingKeys.isNotEmpty()) {
                // For each map in the list, call getValueByKeys with remaining keys
                val result = getValueByKeys(remainingKeys, item)
                resolvedList.add(result)
            } else {
                resolvedList.add(item)  // Non-map items, and items at the end of the path, stay as they are
            }
        }
        return resolvedList
    }

    fun getValueByKeys(keys: List<String>, detailsMap: Map<*, *>): Any? {
        var value: Any? = null
        try {
            var currentMap: Map<*, *> = detailsMap
            for (key in keys) {
                // Compares text, so any segment equal to the final one counts as last, and
                // ".suffix" parts are ignored when looking up keys.
                val isLast = key == keys.last()
                val keyFirst = key.split(".").first()
                if (!currentMap.containsKey(keyFirst)) {
                    return null
                }
                val keyValue = currentMap[keyFirst]
                if (keyValue is Map<*, *>) {
                    // A map at the final segment is returned as the value instead of being
                    // entered.
                    if (!isLast) {
                        currentMap = keyValue
                        continue
                    }
                } else if (keyValue is List<*>) {
                    // indexOf finds the first matching segment, so the segments after it go to
                    // each map in the list.
                    return resolveListValues(keys.subList(keys.indexOf(key) + 1, keys.size), keyValue)
                }
                // A scalar at a non-last segment is kept as the value, and the next segment is
                // still looked up in the same map.
                value = keyValue
            }
        }catch (ex: Exception) {
            ex.printStackTrace()
        }
        return value
    }

    fun saveCroppedImage(position: Int, croppedFile: File, image: ValueItem) {
        // Runs UploadImageCoroutine as the coroutine body on IO, passing this view model and the
        // position. The job is tied to viewModelScope, so it is cancelled when the view model is
        // cleared.
        viewModelScope.launch(
            viewModelScope.coroutineContext + Dispatchers.IO,
            block = UploadImageCoroutine(croppedFile, image, this, position)
        )
    }
}
