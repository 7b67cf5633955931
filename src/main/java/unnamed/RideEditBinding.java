/*
 * Abstract data-binding base for a ride edit screen. It holds final references to eleven views,
 * from the submit button and reason input to the text views for name, email, phone, status, date
 * and price. It also declares two bound variables, an enabled flag and a RideState view model,
 * whose setters subclasses implement.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import co.soldario.utils.CircleImageView;

public abstract class RideEditBinding extends ViewDataBinding {
  public final AppCompatButton submitButton;

  public final AppCompatEditText reasonEditText;

  public final AppCompatImageView avatarImage;

  public final CircleImageView profileImage;

  public final View divider;

  public final AppCompatTextView nameText;

  public final AppCompatTextView emailText;

  public final AppCompatTextView phoneText;

  public final AppCompatTextView statusText;

  public final AppCompatTextView dateText;

  public final AppCompatTextView priceText;

  /**
   * This class never assigns it, so it stays false until a subclass does.
   */
  protected boolean mEnabled;

  /**
   * Likewise null until a subclass assigns it through its setViewModel.
   */
  protected RideState mViewModel;

  protected RideEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton submitButton, AppCompatEditText reasonEditText,
      AppCompatImageView avatarImage, CircleImageView profileImage, View divider,
      AppCompatTextView nameText, AppCompatTextView emailText, AppCompatTextView phoneText,
      AppCompatTextView statusText, AppCompatTextView dateText, AppCompatTextView priceText) {
    // Passes the binding component, the root and the count of observed fields up to
    // ViewDataBinding; each view is then stored exactly as given, without null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.reasonEditText = reasonEditText;
    this.avatarImage = avatarImage;
    this.profileImage = profileImage;
    this.divider = divider;
    this.nameText = nameText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.statusText = statusText;
    this.dateText = dateText;
    this.priceText = priceText;
  }

  public abstract void setEnabled(boolean enabled);

  public abstract void setViewModel(RideState viewModel);
}
