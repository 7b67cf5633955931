/*
 * Declares ResultCallback, which adds no members of its own to BaseCallback.
 */
package unnamed

interface ResultCallback : BaseCallback
