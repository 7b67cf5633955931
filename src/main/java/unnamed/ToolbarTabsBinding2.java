/*
 * Holds typed references to a toolbar layout with back and action buttons, left and right
 * containers, a tab strip, title and subtitle texts, and an optional nested layout binding. A
 * data-binding subclass supplies every view through the constructor, and this class only stores
 * them.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class ToolbarTabsBinding2 extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters come in a different order from the field declarations, and callers must follow this
   * list exactly because neighbouring parameters share types, such as the two LinearLayouts and
   * the two ConstraintLayouts, so a swap would still compile.
   */
  protected ToolbarTabsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backButton, AppCompatButton actionButton, LinearLayout leftContainer,
      View divider, LinearLayout rightContainer, FrameLayout tabContainer,
      ConstraintLayout topContainer, ConstraintLayout bottomContainer,
      AppCompatTextView titleText, Toolbar toolbar, LayoutBinding layoutBinding,
      AppCompatTextView subtitleText, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.actionButton = actionButton;
    this.leftContainer = leftContainer;
    this.divider = divider;
    this.rightContainer = rightContainer;
    this.tabContainer = tabContainer;
    this.topContainer = topContainer;
    this.bottomContainer = bottomContainer;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.layoutBinding = layoutBinding;
    this.subtitleText = subtitleText;
    this.tabLayout = tabLayout;
  }

  @Nullable
  public final LayoutBinding layoutBinding;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final TabLayout tabLayout;
}
