/*
 * Receives a single string value through onValue.
 */
package unnamed;

public interface ValueCallback {
    void onValue(String value);
}
