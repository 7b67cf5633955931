/*
 * Cancels the wrapped future without interrupting it, and only when the cancellation carries a
 * non-null cause.
 */
package unnamed

import java.util.concurrent.Future

class CancelFutureOnCancel(private val future: Future<*>) : CancelHandler() {
    override fun onCancel(cause: Throwable?) {
        if (cause != null) future.cancel(false)
    }

    override fun toString(): String = "CancelFutureOnCancel[$future]"
}
