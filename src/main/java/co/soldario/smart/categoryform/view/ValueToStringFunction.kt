/*
 * Exposes ValueFormatter.format as a function value and adds no logic of its own.
 */
package co.soldario.smart.categoryform.view

import unnamed.ValueFormatter

internal object ValueToStringFunction : (Any?) -> String {

    override fun invoke(value: Any?): String {
        return ValueFormatter.format(value)
    }
}
