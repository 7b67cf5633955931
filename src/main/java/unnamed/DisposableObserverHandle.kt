/*
 * Detaches a LiveData observer when a Compose DisposableEffect leaves composition or restarts on
 * new keys, by being returned as the effect result.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class DisposableObserverHandle<T>(
    private val liveData: LiveData<T>,
    private val observer: Observer<in T>
) : DisposableEffectResult {
    override fun dispose() {
        liveData.removeObserver(observer)
    }
}
