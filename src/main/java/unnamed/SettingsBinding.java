/*
 * Holds the views of a settings card (two checkboxes, two switches and two text views) with four
 * Boolean values that data binding can observe. The constructor only stores the views it is given,
 * and subclasses implement the four setters.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatCheckBox checkBoxOne;

  @NonNull
  public final AppCompatCheckBox checkBoxTwo;

  @NonNull
  public final AppCompatTextView textViewOne;

  @NonNull
  public final SwitchCompat switchOne;

  @NonNull
  public final AppCompatTextView textViewTwo;

  @NonNull
  public final SwitchCompat switchTwo;

  @Bindable
  protected Boolean checkboxOneValue;


  @Bindable
  protected Boolean checkboxTwoValue;


  @Bindable
  protected Boolean switchOneValue;


  @Bindable
  protected Boolean switchTwoValue;

  protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AppCompatCheckBox checkBoxOne, AppCompatCheckBox checkBoxTwo,
      AppCompatTextView textViewOne, SwitchCompat switchOne, AppCompatTextView textViewTwo,
      SwitchCompat switchTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.checkBoxOne = checkBoxOne;
    this.checkBoxTwo = checkBoxTwo;
    this.textViewOne = textViewOne;
    this.switchOne = switchOne;
    this.textViewTwo = textViewTwo;
    this.switchTwo = switchTwo;
  }

  /**
   * Implemented by a subclass. The argument may be null, matching the nullable Boolean field it
   * stands for.
   */
  public abstract void setCheckboxOneValue(@Nullable Boolean checkboxOneValue);


  public abstract void setCheckboxTwoValue(@Nullable Boolean checkboxTwoValue);


  public abstract void setSwitchOneValue(@Nullable Boolean switchOneValue);


  public abstract void setSwitchTwoValue(@Nullable Boolean switchTwoValue);

}
