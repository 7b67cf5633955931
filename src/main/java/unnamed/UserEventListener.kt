/*
 * Declares a BaseListener subtype with one argument-free event hook.
 */
package unnamed

interface UserEventListener : BaseListener {
  fun onUserEvent()
}
