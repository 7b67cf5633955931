/*
 * Callback through which a CallbackResult is delivered via onResult.
 */
package unnamed;

public interface ResultCallback3 {
    void onResult(CallbackResult result);
}
