/*
 * Callback interface that is told when a popup view is shown, updated or hidden.
 */
package unnamed;

import android.view.View;

public interface ViewStateListener {
    public void onViewUpdated(View popupView);
    public void onViewHidden(View popupView);
    public void onViewShown(View popupView);
}
