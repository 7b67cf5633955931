package unnamed

/**
 * A TypeProvider that also exposes its ride category type.
 */
interface TypedItem : TypeProvider {
    val type: RideCategoryType
}
