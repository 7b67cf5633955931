package unnamed

/**
 * Measure policy that sizes content to its intrinsic width.
 */
object IntrinsicSizeMeasurePolicy : g23 {
    /**
     * Lays out with fixed constraints built from the content's intrinsic width at the incoming
     * height.
     */
    override fun l74.Z(measurable: h74, constraints: ks0): ks0 {
        // Find the intrinsic width of the content
        val width = measurable.L(constraints.m)
        return ks0.b.d(width)
    }

    override fun d23.n(
        measurable: b23,
        height: Int
    ): Int = measurable.L(height)
}
