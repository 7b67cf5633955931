/*
 * Starts or resumes coroutines through their context's interceptor in cancellable mode. If doing
 * so throws, the exception is first delivered to the completion as a failed Result and then
 * rethrown to the caller.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

internal fun Continuation<Unit>.resumeUnit(completion: Continuation<*>) {
    try {
        intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        resumeWithFailure(completion, e)
    }
}

fun <R, T> (suspend (R) -> T).startCoroutineCancellable(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    try {
        // The coroutine is created without interception, then wrapped by intercepted() so that its
        // first step goes through the context's dispatcher.
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(
            Result.success(
                Unit
            ), onCancellation
        )
    } catch (e: Throwable) {
        resumeWithFailure(completion, e)
    }
}

// Reports the failure to the completion, then rethrows it.
private fun resumeWithFailure(completion: Continuation<*>, e: Throwable) {
    completion.resumeWith(Result.failure(e))
    throw e
}
