/*
 * Caches one lazily built value behind a soft reference; if the garbage collector clears it, the
 * next getOrCreate runs factory again.
 */
package unnamed

import java.lang.ref.SoftReference

class SoftLazyHolder<T: Any> {
    @JvmField
    @Volatile
    var reference: SoftReference<T> = SoftReference(null)

    @Synchronized
    fun getOrCreate(factory: () -> T): T {
        val existing = reference.get()
        if (existing != null) return existing
        val created = factory()
        reference = SoftReference(created)
        return created
    }
}
