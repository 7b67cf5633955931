package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Helpers for LiveData. */
object LiveDataUtils {

    /** Hands the next value of [liveData] to [onChanged] once, then stops observing. */
    fun <T> observeOnce(liveData: LiveData<T>, onChanged: (T?) -> Unit) {
        liveData.observeForever(object : Observer<T> {
            override fun onChanged(value: T) {
                liveData.removeObserver(this)
                onChanged(value)
            }
        })
    }
}
