/*
 * Offers a static init entry point whose body does nothing.
 */
package unnamed;

public final class Initializer {

    public static void init() {
    }
}
