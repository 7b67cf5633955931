/*
 * Declares the abstract data-binding class for a layout with an app bar, an action button, a
 * header, a container and an empty view. Its constructor hands the binding component, root view
 * and local field count to ViewDataBinding and keeps each view in a public final field. A concrete
 * subclass supplies the click-handler setter.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public abstract class AppBarButtonBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final MaterialButton actionButton;
    public final View headerView;
    public final LinearLayout containerLayout;
    public final View emptyView;
    protected View.OnClickListener mClickHandler;
    public final ViewStateHolder viewState;

    /**
     * Each argument is stored exactly as passed, with no null check, so callers must pass the
     * views that exist in the inflated layout.
     */
    protected AppBarButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, MaterialButton actionButton, View headerView, LinearLayout containerLayout, View emptyView, ViewStateHolder viewState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.actionButton = actionButton;
        this.headerView = headerView;
        this.containerLayout = containerLayout;
        this.emptyView = emptyView;
        this.viewState = viewState;
    }

    public abstract void setClickHandler(View.OnClickListener clickListener);
}
