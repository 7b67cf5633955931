/*
 * Lists four executor kinds, each with a fixed enabled flag; only IO is disabled.
 */
package unnamed;

/** Types of executors.  */
public enum ExecutorType {
    UI(true),
    Worker(true),
    IO(false),
    Primary(true);

    public final boolean enabled;

    ExecutorType(boolean e) {
        enabled = e;
    }
}
