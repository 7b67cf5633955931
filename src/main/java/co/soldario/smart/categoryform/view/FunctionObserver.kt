package co.soldario.smart.categoryform.view

import kotlin.jvm.internal.FunctionAdapter
import unnamed.ValueObserver

internal class FunctionObserver(
    private val function: Function1<Any?, *>
) : ValueObserver<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality follows the wrapped function, so removing with a fresh wrapper still finds an
     * observer added for the same function.
     */
    override fun equals(other: Any?): Boolean =
        other is ValueObserver<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
