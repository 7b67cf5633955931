/*
 * Binding for the adapter_video_view layout that exposes its PlayerView. Both static inflate
 * methods build it through ViewDataBinding's internal inflation.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import co.soldario.R;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class VideoViewBinding extends ViewDataBinding {
  public final PlayerView playerView;

  protected VideoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
  }

  public static VideoViewBinding inflate(LayoutInflater inflater, ViewGroup root,
     boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When attachToRoot is true the inflated layout is added to root; either way the returned
    // binding wraps the layout's own root view.
    return ViewDataBinding.<VideoViewBinding>inflateInternal(inflater, R.layout.adapter_video_view, root, attachToRoot, component);
  }
}
