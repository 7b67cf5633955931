/*
 * Holds a single static method with an empty body.
 */
package unnamed;

public final class EmptyHelper {
    public static void doNothing() {
    }
}
