/*
 * Abstract data binding base for an activity layout. It keeps final references to a root view, a
 * fragment container, an action button, a content layout and two text views, and the constructor
 * sets each one once.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;

public abstract class ActivityBinding extends ViewDataBinding {
  public final View rootView;

  public final FragmentContainerView fragmentContainer;

  public final MaterialButton actionButton;

  public final ConstraintLayout contentLayout;

  public final AppCompatTextView titleView;

  public final AppCompatTextView subtitleView;

  /**
   * Subclasses pass the three standard binding arguments straight to ViewDataBinding, then the six
   * views in this order; the views cannot be swapped after construction.
   */
  protected ActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View rootView, FragmentContainerView fragmentContainer, MaterialButton actionButton,
      ConstraintLayout contentLayout, AppCompatTextView titleView, AppCompatTextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
