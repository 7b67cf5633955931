package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Stores the global configuration map as one JSON text column and reads it back. */
class MapConverter {

    private val gson = Gson()

    fun fromMap(map: Map<String, Any>?): String? = map?.let { gson.toJson(it) }

    fun toMap(json: String?): Map<String, Any>? =
        json?.let { gson.fromJson<Map<String, Any>>(it, object : TypeToken<Map<String, Any>>() {}.type) }
}
