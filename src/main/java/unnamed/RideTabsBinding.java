/*
 * Abstract data-binding base for a tabbed ride layout. It exposes the app bar, floating action
 * button, action button, included state holder, tab layout and view pager as final fields, each
 * assigned once in the constructor.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public abstract class RideTabsBinding extends ViewDataBinding {
  /**
   * Holds the listener passed to setClickListener, which each concrete binding must implement to
   * route clicks to its views.
   */
  protected View.OnClickListener clickListener;

  public final AppBarLayout appBar;

  public final ExtendedFloatingActionButton extendedFab;

  public final AppCompatButton actionButton;

  public final ViewStateHolder includedBinding;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  protected RideTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ExtendedFloatingActionButton extendedFab,
      AppCompatButton actionButton, ViewStateHolder includedBinding, TabLayout tabLayout,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.extendedFab = extendedFab;
    this.actionButton = actionButton;
    this.includedBinding = includedBinding;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
