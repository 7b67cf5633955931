/*
 * Exposes a LiveData as Compose State: a remembered state starts at the initial value, and an
 * effect keyed on the LiveData and lifecycle owner registers a state-updating observer and removes
 * it on dispose.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LiveData

@Composable
fun <R, T: R> LiveData<T>.observeAsState(
    initial: R
): State<R> {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered so the same state survives recomposition; R lets the initial value be a supertype
    // of T, such as null.
    val state = remember { mutableStateOf(initial) }
    DisposableEffect(this, lifecycleOwner) {
        val observer = StateUpdatingObserver(state)
        observe(lifecycleOwner, observer)
        DisposableObserverHandle(this@observeAsState, observer)
    }
    return state
}
