/*
 * Static menu hooks for creating and preparing an options menu; both take a MenuProvider and a
 * Menu and do nothing with them.
 */
package unnamed;

import android.view.Menu;
import androidx.core.view.MenuProvider;

public final class MenuCallbacks {
  @SuppressWarnings("UnusedVariable")
  public static void onCreateOptionsMenu(MenuProvider menuProvider, Menu menu) {
    // Do nothing.
  }

  @SuppressWarnings("UnusedVariable")
  public static void onPrepareOptionsMenu(MenuProvider menuProvider, Menu menu) {
    // Do nothing.
  }
}
