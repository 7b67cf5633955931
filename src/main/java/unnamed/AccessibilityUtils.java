/*
 * Lets callers register a plain touch-exploration callback with an AccessibilityManager: the
 * public add and remove methods delegate to ListenerCompat, which wraps the callback in a
 * TouchExplorationWrapper that adapts it to the platform listener type. Each call builds a new
 * wrapper, and state changes reach the callback only through that wrapper's forwarding method.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

public final class AccessibilityUtils {

  static class ListenerCompat {

    static boolean addListener(
        AccessibilityManager accessibilityManager,
        TouchExplorationListener listener) {
      return accessibilityManager.addTouchExplorationStateChangeListener(
          new TouchExplorationWrapper(listener));
    }

    static boolean removeListener(
        AccessibilityManager accessibilityManager,
        TouchExplorationListener listener) {
      // Removal depends on TouchExplorationWrapper.equals and hashCode, because the wrapper built
      // here is a new instance that must match the one registered for an equal listener; the
      // boolean is whatever the manager reports.
      return accessibilityManager.removeTouchExplorationStateChangeListener(
          new TouchExplorationWrapper(listener));
    }
  }

  public static boolean addTouchExplorationListener(
      AccessibilityManager accessibilityManager,
      TouchExplorationListener listener) {
    return ListenerCompat.addListener(accessibilityManager, listener);
  }

  public static boolean removeTouchExplorationListener(
      AccessibilityManager accessibilityManager,
      TouchExplorationListener listener) {
    return ListenerCompat.removeListener(accessibilityManager, listener);
  }

  public interface TouchExplorationListener {
    void onTouchExplorationStateChanged(boolean enabled);
  }

  private static final class TouchExplorationWrapper
      implements AccessibilityManager.TouchExplorationStateChangeListener {
    final TouchExplorationListener listener;

    TouchExplorationWrapper(TouchExplorationListener listener) {
      this.listener = listener;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof TouchExplorationWrapper)) return false;
      TouchExplorationWrapper that = (TouchExplorationWrapper) o;
      // Two wrappers compare equal when their wrapped listeners are equal, and hashCode follows
      // the same listener, so both stay consistent.
      return listener.equals(that.listener);
    }

    @Override
    public int hashCode() {
      return listener.hashCode();
    }

    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
      // Passes the new enabled state to the wrapped callback unchanged.
      listener.onTouchExplorationStateChanged(enabled);
    }
  }

}
