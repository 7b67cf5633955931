/*
 * Contract for holding menu providers: add one, add one tied to a lifecycle owner and state, or
 * remove one.
 */
package unnamed;

import androidx.core.view.MenuProvider;
import androidx.lifecycle.LifecycleOwner;
import android.annotation.SuppressLint;

public interface MenuHost {
  void addMenuProvider(MenuProvider menuProvider);

  @SuppressLint("LambdaLast")
  void addMenuProvider(MenuProvider menuProvider, LifecycleOwner lifecycleOwner,
      androidx.lifecycle.Lifecycle.State state);

  void removeMenuProvider(MenuProvider menuProvider);
}
