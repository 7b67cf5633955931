/*
 * Data-binding base exposing a single FrameLayout container, set once in the constructor after
 * ViewDataBinding's own initialization.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BaseNeighbourBinding extends ViewDataBinding {
  public final FrameLayout container;

  protected BaseNeighbourBinding(Object obj, View view, int i, FrameLayout frameLayout) {
    super(obj, view, i);
    this.container = frameLayout;
  }
}
