/*
 * Holds one lazily created DefaultScreen, made on the first getInstance call and returned by later
 * calls.
 */
package unnamed;

public abstract class BaseHolder {
    private static BaseHolder instance;

    public static BaseHolder getInstance() {
        if (instance == null) {
            instance = new DefaultScreen();
        }

        return instance;
    }
}
