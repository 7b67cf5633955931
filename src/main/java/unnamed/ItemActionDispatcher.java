/*
 * Forwards item attach and detach events to an optional CardActionListener, dropping the View
 * argument; a null listener makes both calls do nothing.
 */
package unnamed;

import android.view.View;

public class ItemActionDispatcher {
    private final CardActionListener listener;

    public ItemActionDispatcher(CardActionListener listener) {
        this.listener = listener;
    }

    public void onItemAttached(View view, RideDetails2 data) {
        if (listener != null) {
            listener.onItemAttached(data);
        }
    }

    public void onItemDetached(View view, RideDetails2 data) {
        if (listener != null) {
            listener.onItemDetached(data);
        }
    }

}
