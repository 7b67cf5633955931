package unnamed

/**
 * The origin of a constraint.
 */
enum class ConstraintOrigin {
    /**
     * Constraints added while checking one type against another.
     */
    FOR_SUBTYPING,
    FOR_INCORPORATION,
    /**
     * Constraints taken from an expression.
     */
    FROM_EXPRESSION;
}
