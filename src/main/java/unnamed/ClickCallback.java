package unnamed;

import android.view.View;

/**
 * Click callback of the ride-info binding: gets the clicked view and the style the binding holds.
 */
public interface ClickCallback {
    void onClick(View view, Boolean style);
}
