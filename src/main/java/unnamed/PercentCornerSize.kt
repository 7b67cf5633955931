/*
 * Turns a stored percentage into a corner size by scaling baseDimension of the packed shape size,
 * with equality based on the percent alone.
 */
package unnamed

// Corner size given as a percentage (0 to 100) of a dimension of the shape size.
private class PercentCornerSize(private val percent: Float) : CornerSize {
    init {
        // Values outside 0..100, and NaN, fail here with IllegalArgumentException.
        require(percent in 0.0f..100.0f) { "The percent should be in the range of [0, 100]" }
    }

    override fun calculateSize(shapeSize: Long, density: Density): Float {
        // For example, 25 percent with a base dimension of 200 gives 50; density is not used.
        return baseDimension(shapeSize) * (percent / 100.0f)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PercentCornerSize) return false
        if (percent != other.percent) return false
        return true
    }

    override fun hashCode(): Int {
        return percent.hashCode()
    }

    override fun toString(): String {
        return "CornerSize(size = $percent%)"
    }
}
