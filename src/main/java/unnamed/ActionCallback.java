/*
 * Callback with separate no-argument hooks for a successful and a failed action.
 */
package unnamed;

public interface ActionCallback {

    void onSuccess();

    void onFailure();

}
