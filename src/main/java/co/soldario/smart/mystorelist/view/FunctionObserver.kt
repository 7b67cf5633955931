/*
 * Wraps a plain function as a LiveData Observer and passes each changed value to it.
 */
package co.soldario.smart.mystorelist.view

import androidx.lifecycle.Observer

internal class FunctionObserver<T>(
    private val function: Function1<T, Unit>
) : Observer<T> {
    override fun onChanged(t: T) {
        function.invoke(t)
    }
    /**
     * Equality and hashing follow the wrapped function, so two wrappers of the same function count
     * as one observer.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Observer<*>) && (other is FunctionObserver<*>) && (function == other
            .function)
    }

    override fun hashCode(): Int = function.hashCode()

}
