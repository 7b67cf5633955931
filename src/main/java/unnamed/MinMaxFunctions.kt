/*
 * Shares one ComparisonFunction wrapping kotlin.math min and one wrapping max; the getters hand
 * back those same instances, and applyComparison just forwards to the holder's combine.
 */
package unnamed

import kotlin.math.max
import kotlin.math.min

private val minComparator: ComparisonFunction = ComparisonFunction(::min)
private val maxComparator: ComparisonFunction = ComparisonFunction(::max)

fun getMinComparator(): ComparisonFunction {
    return minComparator
}

fun getMaxComparator(): ComparisonFunction {
    return maxComparator
}

fun ComparisonHolder.applyComparison(position1: Int, position2: Int): Int {
    return combine(position1, position2)
}
