/*
 * Callback that receives an error flag together with an ActionResult.
 */
package unnamed;

public interface ResultListener5 {
    void onResult(boolean hasError, ActionResult result);
}
