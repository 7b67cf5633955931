/*
 * Describes a spring animation by its damping ratio, stiffness and optional visibility threshold,
 * and turns it into a VectorizedSpringSpec for a given converter. Equality and hashing use all
 * three values, so two specs built with the same arguments count as equal.
 */
package unnamed

/**
 * Spring animation spec defined by a damping ratio, a stiffness and an optional visibility
 * threshold.
 */
class SpringSpec<T>(
    private val dampingRatio: Float = 1f,
    private val stiffness: Float = 1500f,
    private val visibilityThreshold: T? = null
) :
    AnimationSpec<T> {

    /**
     * The threshold goes through the converter so it matches the vector type V, while damping and
     * stiffness pass through unchanged.
     */
    override fun <V : AnimationVector> vectorize(converter: TwoWayConverter<T, V>):
            VectorizedSpringSpec<V> {
        return VectorizedSpringSpec(
            dampingRatio, stiffness,
            converter.convert(visibilityThreshold)
        )
    }

    override fun equals(other: Any?): Boolean {
        if (other is SpringSpec<*>) {
            if (other.dampingRatio != dampingRatio) return false
            if (other.stiffness != stiffness) return false
            if (other.visibilityThreshold != visibilityThreshold) return false
            return true
        }
        return false
    }

    /**
     * For example, a null threshold contributes 0, giving (0 * 31 + dampingRatio.hashCode()) * 31
     * + stiffness.hashCode(), which stays consistent with equals.
     */
    override fun hashCode(): Int {
        return ((((visibilityThreshold?.hashCode() ?: 0) * 31 + dampingRatio.hashCode()) * 31) +
            stiffness.hashCode())
    }
}
