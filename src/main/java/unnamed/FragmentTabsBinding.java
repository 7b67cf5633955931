/*
 * Data binding holder for a tabbed screen layout, exposing its app bar, tab strip, toolbar, title
 * text and ViewPager2 pager as final fields so callers reach those views without lookups.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentTabsBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final TabLayout tabs;

  public final Toolbar toolbar;

  public final AppCompatTextView titleText;

  public final ViewPager2 pager;

  protected FragmentTabsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, TabLayout tabs, Toolbar toolbar,
      AppCompatTextView titleText, ViewPager2 pager) {
    // The binding component, root view and local field count go straight to ViewDataBinding; the
    // view references are stored exactly as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.pager = pager;
  }
}
