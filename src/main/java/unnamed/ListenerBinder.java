package unnamed;

/**
 * Registers listeners on a ListenerSet and hands back a handle that removes them again.
 */
public class ListenerBinder
{
  /**
   * Registers the listener for the given type.
   * @param listenerSet
   * @param type
   * @param listener
   * @return a registration whose destroy() unregisters the listener
   */
  public static Registration addListener(final ListenerSet listenerSet, final String type, final ListenerSet.Listener listener)
  {
    // Registration happens right away; only the returned handle can undo it.
    listenerSet.register(type, listener);

    return new Registration() {
      @Override
      public void destroy()
      {
        // Unregisters the same type and listener pair that was registered.
        listenerSet.unregister(type, listener);
      }
    };
  }

  /**
   * Handle returned by addListener; destroy() removes the listener again.
   */
  public interface Registration
  {
    void destroy();
  }
}
