package unnamed;

import android.view.View;

/**
 * Click handler that the event detail layout binds to its action button.
 */
public interface EventDetailHandler {

    void onButtonClick(View view);
}
