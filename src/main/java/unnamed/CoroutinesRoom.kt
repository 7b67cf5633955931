/*
 * Runs a database Callable from a coroutine. When the database is open and already in a
 * transaction, the callable runs inline; otherwise it runs on a dispatcher chosen for it. The
 * first overload launches a job on that dispatcher and suspends until the job resumes it, so
 * cancelling the caller also cancels the optional CancellationSignal and the job. The second
 * overload simply switches context.
 */
package unnamed

import android.os.CancellationSignal
import java.util.concurrent.Callable
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class CoroutinesRoom {
    companion object {
        @JvmStatic
        suspend fun <R> execute(
            db: DatabaseTransaction,
            inTransaction: Boolean,
            cancellationSignal: CancellationSignal?,
            callable: Callable<R>
        ): R {
            // Already inside a transaction on an open database: run the callable directly.
            if (db.isOpen() && db.inTransaction()) {
                return callable.call()
            }
            // A dispatcher carried by an enclosing TransactionElement takes priority; otherwise
            // inTransaction picks the transaction dispatcher or the query dispatcher.
            val context = coroutineContext[TransactionElement]?.transactionDispatcher
                ?: if (inTransaction) RoomDispatchers.transactionDispatcher(db) else RoomDispatchers.queryDispatcher(db)
            return suspendCancellableCoroutine { continuation ->
                val job = GlobalScope.launch(context) {
                    try {
                        // The callable's result, or any Throwable it raises, is handed back to the
                        // suspended caller.
                        continuation.resume(callable.call())
                    } catch (e: Throwable) {
                        continuation.resumeWithException(e)
                    }
                }

                // Cancellation is signalled to the database work first, and then the launched job
                // is cancelled.
                continuation.invokeOnCancellation {
                    SignalCompat.cancel(cancellationSignal)
                    job.cancel()
                }
            }
        }

        @JvmStatic
        suspend fun <R> execute(
            db: DatabaseTransaction,
            inTransaction: Boolean,
            callable: Callable<R>
        ): R {
            // Already inside a transaction on an open database: run the callable directly.
            if (db.isOpen() && db.inTransaction()) {
                return callable.call()
            }
            val context = coroutineContext[TransactionElement]?.transactionDispatcher
                ?: if (inTransaction) RoomDispatchers.transactionDispatcher(db) else RoomDispatchers.queryDispatcher(db)
            return withContext(context) {
                callable.call()
            }
        }
    }
}
