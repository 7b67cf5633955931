/*
 * Copies each LiveData value it observes into a Compose MutableState, so readers of that state
 * recompose.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer

internal class StateUpdatingObserver<R>(
    private val state: MutableState<R>
) : Observer<R> {
    override fun onChanged(value: R) {
        state.value = value
    }
}
