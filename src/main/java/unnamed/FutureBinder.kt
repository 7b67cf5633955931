package unnamed

import java.util.concurrent.Future

/**
 * Cancels the future when the callback is cancelled.
 */
internal object FutureBinder {
    @JvmStatic
    fun bindFuture(
        callback: ListenableCallback<*>, future: Future<*>
    ) {
        // Registers a handler so cancelling the callback also cancels this future.
        callback.invokeOnCancellation(CancelFutureOnCancel(future))
    }
}
