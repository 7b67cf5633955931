/*
 * Value of type T that can be read through a plain getter or through a suspending awaitValue call.
 */
package unnamed

interface DeferredValue<T> : BaseValue {
    fun getValue(): T
    suspend fun awaitValue(): T
}
