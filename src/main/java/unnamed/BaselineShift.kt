package unnamed

/**
 * Shifts the text baseline by a multiplier.
 */
@JvmInline
value class BaselineShift private constructor(private val multiplier: Float) {

    /**
     * Multipliers are fractions of the text size; positive raises text, negative lowers it.
     */
    companion object {
        val Superscript = BaselineShift(0.5f)
        val Subscript = BaselineShift(-0.5f)
        /** No baseline shift. */
        val None = BaselineShift(0f)
    }
}
