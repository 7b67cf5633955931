package unnamed

/**
 * Returns the size of the collection if it's an instance of [Collection] or [defaultValue] otherwise.
 */
internal fun <T> Iterable<T>.sizeOrDefault(defaultValue: Int): Int {
    // Never iterates, so a non-Collection iterable is not consumed.
    return if (this is Collection<*>) this.size else defaultValue
}

/**
 * Returns the size of the collection if it's an instance of [Collection] or `null` otherwise.
 */
internal fun <T> Iterable<T>.sizeOrNull(): Int? {
    return if (this is Collection<*>) this.size else null
}

/**
 * Concatenates the elements of all inner iterables into a single list.
 */
internal fun <T> Iterable<Iterable<T>>.flatten(): List<T> {
    val result = mutableListOf<T>()
    // Keeps outer order, then inner order; empty inputs give an empty list.
    for (item in this) {
        result.addAll(item)
    }
    return result
}
