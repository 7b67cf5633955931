/*
 * A ValueMapper is itself a function type, so it can be invoked directly with a T to get an R.
 */
package unnamed

interface ValueMapper<T, R> : (T) -> R
