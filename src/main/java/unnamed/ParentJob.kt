package unnamed

import kotlinx.coroutines.DisposableHandle as DisposableResource
import kotlinx.coroutines.Job as JobHandle

/**
 * Lets a child report its cancellation cause upward and exposes its own parent.
 */
public interface ParentJob : DisposableResource {
    /**
     * Notifies about a child's cancellation with its [cause].
     */
    public fun childCancelled(cause: Throwable): Boolean

    /**
     * Returns parent job, if any.
     */
    public val parent: JobHandle?
}
