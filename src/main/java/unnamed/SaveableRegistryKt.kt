package unnamed

/**
 * Creates a [SaveableRegistry] from the restored values and the canBeSaved predicate.
 */
fun createSaveableRegistry(
    restoredValues: Map<String, List<Any?>>?,
    canBeSaved: (Any) -> Boolean
): SaveableRegistry = SaveableRegistryImpl(restoredValues, canBeSaved)

/**
 * Holds the current [SaveableRegistry]; its default value is null.
 */
val defaultRegistry = kq0.d<SaveableRegistry?> { null }
