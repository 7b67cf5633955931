package unnamed

internal fun createVector(v: Float): ScalarVector = ScalarVector(v)

/**
 * The cast is unchecked; it relies on newVector returning the receiver's own type.
 */
@Suppress("UNCHECKED_CAST")
public fun <T : NumberVector> T.newInstance(): T = newVector() as T

/**
 * Copies by index over this vector's size, so the source must be at least as long.
 */
public fun <T : NumberVector> T.copyFrom(source: T) {
    for (i in 0 until size) {
        set(i, source.get(i))
    }
}

// Note—This function will not copy the reference of NumberVector from `this`, it will allocate
// a new `NumberVector` and store element-by-element.
public fun <T : NumberVector> T.copy(): T {
    val new = newInstance()
    // Loops over the new vector's size, which is assumed to match this one's.
    for (i in 0 until new.size) {
        new.set(i, get(i))
    }
    return new
}
