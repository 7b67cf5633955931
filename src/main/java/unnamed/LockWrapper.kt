/*
 * Adapts a java.util.concurrent Lock to SimpleLock, using a ReentrantLock by default; subclasses
 * can reach the underlying lock through getLock.
 */
package unnamed

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

open class LockWrapper(private val lock: Lock = ReentrantLock()) : SimpleLock {
    protected fun getLock(): Lock {
        return lock
    }

    override fun lock() {
        lock.lock()
    }

    override fun unlock() {
        lock.unlock()
    }
}
