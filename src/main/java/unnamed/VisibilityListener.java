/*
 * Callback pair notified when something is shown or hidden.
 */
package unnamed;

public interface VisibilityListener
{
    void onShow();

    void onHide();
}
