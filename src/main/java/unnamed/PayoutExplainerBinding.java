/*
 * Data binding for the payout explainer fragment layout that keeps its button, backdrop, four
 * images, scroll container, divider and four text views as public final fields. The static bind
 * methods attach the binding to an already inflated view. The one-argument form uses the default
 * binding component, and the two-argument form takes the component explicitly.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

public abstract class PayoutExplainerBinding extends ViewDataBinding {
  public final Button actionButton;

  public final View backdrop;

  public final AppCompatImageView imageTop;

  public final AppCompatImageView imageBottom;

  public final AppCompatImageView imageLeft;

  public final AppCompatImageView imageRight;

  public final ScrollView scrollContainer;

  public final View divider;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView bodyText;

  public final AppCompatTextView footerText;

  /**
   * Views are assigned in parameter order; the four image views and four text views share types,
   * so a caller that swaps two of them still compiles and binds the wrong view.
   */
  protected PayoutExplainerBinding(Object bindingComponent, View root, int localFieldCount,
      Button actionButton, View backdrop, AppCompatImageView imageTop,
      AppCompatImageView imageBottom, AppCompatImageView imageLeft, AppCompatImageView imageRight,
      ScrollView scrollContainer, View divider, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatTextView bodyText, AppCompatTextView footerText) {
    super(bindingComponent, root, localFieldCount);
    this.actionButton = actionButton;
    this.backdrop = backdrop;
    this.imageTop = imageTop;
    this.imageBottom = imageBottom;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.scrollContainer = scrollContainer;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
    this.footerText = footerText;
  }

  /**
   * Uses the app-wide default binding component held by DataBindingUtil and delegates to the
   * two-argument form.
   */
  public static PayoutExplainerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayoutExplainerBinding bind(View view, Object bindingComponent) {
    // Looks up the binding by the fragment_payout_explainer layout id; the cast holds only when
    // the view tree was inflated from that layout.
    return (PayoutExplainerBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_payout_explainer);
  }
}
