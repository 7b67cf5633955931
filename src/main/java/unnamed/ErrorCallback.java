/*
 * Callback contract that reports errors and warnings separately, each as an Exception.
 */
package unnamed;

public interface ErrorCallback {

    void onError(Exception e);

    void onWarning(Exception e);
}
