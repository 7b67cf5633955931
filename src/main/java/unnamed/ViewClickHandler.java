/*
 * Callback contract for reacting to a click on a given view.
 */
package unnamed;

import android.view.View;

public interface ViewClickHandler {

    void onViewClick(View view);
}
