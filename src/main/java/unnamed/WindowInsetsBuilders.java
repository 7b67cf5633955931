/*
 * Starts a WindowInsets.Builder initialised from existing insets; that constructor needs API level
 * 30.
 */
package unnamed;

import android.view.WindowInsets;

import androidx.annotation.NonNull;

public final class WindowInsetsBuilders {
  @NonNull
  public static WindowInsets.Builder createBuilder(
      @NonNull WindowInsets insets) {
    return new WindowInsets.Builder(insets);
  }
}
