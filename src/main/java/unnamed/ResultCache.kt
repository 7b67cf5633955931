/*
 * Keeps a thread-safe map from lists of CacheKey to CacheEntry values that wrap a KSerializer of
 * T.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

private class ResultCache<T> {
    val cache = ConcurrentHashMap<List<CacheKey>, CacheEntry<KSerializer<T>>>()
}
