package unnamed

/**
 * An analytics event: its name, a category (screen or subject), its string properties and
 * extra attributes (experiments, metadata).
 */
open class AnalyticsEvent @JvmOverloads constructor(
    var eventName: String? = null,
    var category: String? = null,
    var eventParams: Map<String, Any?>? = null,
    var attributes: Map<String, Any?>? = null,
) {

    fun setName(name: String?) {
        eventName = name
    }

    fun setProperties(properties: Map<String, *>?) {
        eventParams = properties
    }

    /** The properties, category and attributes in one map, as the analytics sinks take them. */
    fun toProperties(extra: Map<String, *>? = null): MutableMap<String, Any?> {
        val all = HashMap<String, Any?>()
        category?.let { all["category"] = it }
        attributes?.let { all.putAll(it) }
        eventParams?.let { all.putAll(it) }
        extra?.let { all.putAll(it) }
        return all
    }
}
