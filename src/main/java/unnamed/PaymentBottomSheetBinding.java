/*
 * Holds typed references to the views of a payment bottom-sheet layout: a header icon, three
 * containers and four text views. A data-binding subclass passes the views in through the
 * constructor and implements setViewModel to bind a PaymentSheetViewModel to them.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.stripe.android.paymentsheet.PaymentSheetViewModel;

public abstract class PaymentBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView headerIcon;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final ConstraintLayout middleContainer;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView actionText;

  /**
   * Protected so the subclass that implements setViewModel can store and read the model.
   */
  protected PaymentSheetViewModel viewModel;

  /**
   * Views must be passed in parameter order and each lands in the matching final field, while the
   * first three arguments go unchanged to ViewDataBinding.
   */
  protected PaymentBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView headerIcon, ConstraintLayout topContainer,
      ConstraintLayout middleContainer, ConstraintLayout bottomContainer,
      AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView messageText,
      AppCompatTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerIcon = headerIcon;
    this.topContainer = topContainer;
    this.middleContainer = middleContainer;
    this.bottomContainer = bottomContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
    this.actionText = actionText;
  }

  /**
   * Accepts null, and what a null model does to the views is up to the implementing subclass.
   */
  public abstract void setViewModel(@Nullable PaymentSheetViewModel viewModel);
}
