/*
 * Base class for completion handlers registered on a job; dispose detaches this node from the
 * owning job.
 */
package unnamed

abstract class AbstractJobHandle : CompletionHandlerBase(), DisposableHandle, Incomplete {
    override fun dispose() {
        job.removeNode(this)
    }

    override val list: NodeList?
        get() = null

    override val isActive: Boolean
        get() = true

    /**
     * Must be assigned before dispose or toString runs, or the lateinit access throws.
     */
    lateinit var job: JobSupport

    override fun toString(): String {
        return "${DebugStrings.classSimpleName(this)}@${DebugStrings.hexAddress(this)}[job@${DebugStrings.hexAddress(job)}]"
    }
}
