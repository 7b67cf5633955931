/*
 * Adapts a lambda to a LiveData Observer that passes each value to the callback.
 */
package co.soldario.workemail.enteremail.view.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(
    private val callback: (T?) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = callback

    /**
     * Two wrappers around the same lambda compare equal, and hash alike, so a fresh wrapper can
     * match one already registered.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(t: T) {
        callback.invoke(t)
    }
}
