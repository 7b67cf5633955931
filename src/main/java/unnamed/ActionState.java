/*
 * Adds ready, active and pending flags and a callback dispatcher to ActionHolder.
 */
package unnamed;

public interface ActionState extends ActionHolder {

    boolean isReady();

    boolean isActive();

    Dispatcher<?> getCallback();

    boolean isPending();
}
