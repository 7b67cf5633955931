/*
 * Holds the views of one data-binding layout as public final fields. The constructor assigns them
 * once from positional arguments, after ViewDataBinding is initialized. Two of the fields hold
 * bindings of included layouts rather than views.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class BaseBinding extends ViewDataBinding {
  /**
   * This is the binding of an included layout, not a view, so its own views are reached through
   * it; footerInclude uses the same type.
   */
  public final MaterialEditTextBinding headerInclude;
  public final MaterialButton actionButton;
  public final TextView primaryText;
  public final AppCompatImageView actionIcon;
  public final AppCompatImageView iconView;
  public final ConstraintLayout bottomContainerLayout;
  public final AppCompatTextView titleView;
  public final TextView secondaryText;
  /**
   * Typed as plain View, so any view class can fill this slot.
   */
  public final View loadingLayout;
  public final ConstraintLayout contentLayout;
  public final MaterialEditTextBinding footerInclude;
  public final LinearLayout containerLayout;
  public final AppCompatTextView subtitleView;

  /**
   * Parameter order does not match field declaration order, so subclasses must pass views
   * positionally in exactly this sequence.
   */
  protected BaseBinding(Object obj, View view, int i, ConstraintLayout constraintLayout,
      AppCompatTextView appCompatTextView, MaterialEditTextBinding includedBinding,
      AppCompatImageView appCompatImageView, LinearLayout linearLayout,
      AppCompatTextView appCompatTextView2, View loadingLayout, ConstraintLayout constraintLayout2,
      MaterialEditTextBinding includedBinding2, AppCompatImageView appCompatImageView2,
      TextView primaryText, TextView secondaryText, MaterialButton materialButton) {
    super(obj, view, i);
    // Several parameters share a type: two each of ConstraintLayout, AppCompatTextView,
    // AppCompatImageView, MaterialEditTextBinding and TextView. Swapping any such pair at the call
    // site still compiles and silently puts a view in the wrong field.
    this.bottomContainerLayout = constraintLayout;
    this.titleView = appCompatTextView;
    this.headerInclude = includedBinding;
    this.iconView = appCompatImageView;
    this.containerLayout = linearLayout;
    this.subtitleView = appCompatTextView2;
    this.loadingLayout = loadingLayout;
    this.contentLayout = constraintLayout2;
    this.footerInclude = includedBinding2;
    this.actionIcon = appCompatImageView2;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.actionButton = materialButton;
  }
}
