/*
 * Base for event loops bound to one thread: subclasses supply that thread, delayed resumes go to a
 * shared fallback executor by default, and waking the loop unparks its thread.
 */
package unnamed

import java.util.concurrent.locks.LockSupport

abstract class EventLoopDispatcher : EventLoopBase() {

    protected open fun scheduleResumeAfterDelay(l: Long, c: TaskEventLoop.DelayedTask) {
        FallbackExecutor.instance.schedule(l, c)
    }

    protected fun unparkIfNeeded() {
        val thread = getThread()
        // Unparking is skipped on the loop's own thread, since a running thread is not parked.
        if(java.lang.Thread.currentThread() != thread) {
            ParkHooks.beforeUnpark()
            LockSupport.unpark(thread)
        }
    }

    protected abstract fun getThread(): Thread
}
