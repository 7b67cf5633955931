/*
 * Renders a type parameter as its name prefixed by its variance keyword: IN gives "in T", OUT
 * gives "out T", and an invariant parameter gives just "T".
 */
package unnamed

import kotlin.reflect.KTypeParameter as TypeParameterDescriptor
import kotlin.reflect.KVariance as Variance

class TypeParameterRenderer {
    companion object {
        fun render(typeParameter: TypeParameterDescriptor): String {
            val sb = StringBuilder()
            val variance = typeParameter.variance
            if (variance == Variance.IN) {
                sb.append("in ")
            } else if (variance == Variance.OUT) {
                sb.append("out ")
            }
            return sb.append(typeParameter.name).toString()
        }
    }
}
