/*
 * Declares factories that turn supplied lambdas into readiness sources, flows, loaders and value
 * mappers, plus argument-free cache creators and a compute call returning a T; each implementation
 * decides how values are produced and held.
 */
package unnamed

interface StateFactory {
    fun <T> createStateFlow(initializer: () -> T, onLoadingChange: (Boolean) -> T, onStateChange: (T) -> Unit): ReadinessSource<T>
    fun <T> createState(initializer: () -> T): ReadinessSource<T>
    fun <T> getReadinessSource(initializer: () -> T, value: T): ReadinessSource<T>
    fun <T> createFlow(valueProvider: () -> T): Flow2<T>
    fun <T, R> createCache(): Cache<T, R>
    fun <T, R> createMutableCache(): MutableCache<T, R>
    fun <T, R> createLoader(loader: (T) -> R): Loader<T, R>
    fun <T, R> createValueMap(mapper: (T) -> R): ValueMapper<T, R>
    fun <T> compute(computation: () -> T): T
}
