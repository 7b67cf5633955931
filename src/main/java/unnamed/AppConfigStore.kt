package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * The app's stored config: the global config JSON that SessionManager keeps, read as a map of
 * sections ("chatConfig", "paymentConfig", ...). Re-read whenever the stored JSON changes.
 */
class AppConfigStore private constructor() {

    private var source: String? = null
    private var parsed: MutableMap<String, Any>? = null

    /** The config map; empty while no config is stored or the store is not open yet. */
    @Synchronized
    fun getConfig(): MutableMap<String, Any>? {
        val json = try {
            SessionManager.getInstance().globalConfig
        } catch (e: RuntimeException) {
            null
        }
        if (json != source) {
            source = json
            parsed = try {
                val type: Type = object : TypeToken<MutableMap<String, Any>>() {}.type
                if (json.isNullOrBlank()) null else Gson().fromJson<MutableMap<String, Any>>(json as String, type)
            } catch (e: RuntimeException) {
                Logger3.logException("AppConfigStore", e)
                null
            }
        }
        return parsed ?: mutableMapOf()
    }

    val configMap: MutableMap<String, Any>?
        get() = getConfig()

    /** The value at a dotted path such as "searchConfig.minSearchLength", or null. */
    fun value(path: String): Any? {
        var node: Any? = getConfig()
        for (part in path.split('.')) {
            node = (node as? Map<*, *>)?.get(part) ?: return null
        }
        return node
    }

    fun getString(path: String, default: String?): String? = value(path)?.toString() ?: default

    fun getLong(path: String, default: Long): Long = when (val v = value(path)) {
        is Number -> v.toLong()
        is String -> v.toLongOrNull() ?: default
        else -> default
    }

    fun getInt(path: String, default: Int): Int = getLong(path, default.toLong()).toInt()

    fun getBoolean(path: String, default: Boolean): Boolean = when (val v = value(path)) {
        is Boolean -> v
        is String -> v.toBooleanStrictOrNull() ?: default
        else -> default
    }

    companion object {
        private val instance = AppConfigStore()

        @JvmStatic
        fun getInstance(): AppConfigStore = instance
    }
}
