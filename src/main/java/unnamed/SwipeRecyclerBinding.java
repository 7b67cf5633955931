/*
 * Abstract data-binding base that exposes the root RelativeLayout, a RecyclerView, a divider view
 * and a SwipeRefreshLayout as final fields set once by the constructor. It also declares a boolean
 * loading variable, with mLoading as its field and setLoading left to subclasses.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeRecyclerBinding extends ViewDataBinding {
  protected boolean mLoading;

  public final RelativeLayout rootLayout;

  public final RecyclerView recyclerView;

  public final View divider;

  public final SwipeRefreshLayout swipeRefresh;

  protected SwipeRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, RecyclerView recyclerView, View divider,
      SwipeRefreshLayout swipeRefresh) {
    // _localFieldCount is passed on unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.divider = divider;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setLoading(boolean loading);
}
