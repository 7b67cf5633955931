package unnamed

/** Linearly interpolate between two values. */
internal fun lerp(start: Float, stop: Float, fraction: Float): Float =
    FloatValue.from(MathHelpers.lerp(start, stop, fraction))
