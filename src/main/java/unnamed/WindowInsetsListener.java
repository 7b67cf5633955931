package unnamed;

import android.view.View;

/**
 * Returns the insets to pass along, possibly changed.
 */
public interface WindowInsetsListener {
  WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData windowInsets);
}
