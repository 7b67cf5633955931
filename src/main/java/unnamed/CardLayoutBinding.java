/*
 * Abstract data-binding base for a card layout. It holds final references to one CardView and five
 * AppCompatTextView labels, handed in through the protected constructor by a subclass. It also
 * holds a protected ProfileNavigator view model that subclasses set through setViewModel.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardLayoutBinding extends ViewDataBinding {
  public final CardView card;

  public final AppCompatTextView labelFive;

  public final AppCompatTextView labelFour;

  public final AppCompatTextView labelOne;

  public final AppCompatTextView labelThree;

  public final AppCompatTextView labelTwo;

  protected ProfileNavigator mViewModel;

  protected CardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, AppCompatTextView labelFive, AppCompatTextView labelFour,
      AppCompatTextView labelOne, AppCompatTextView labelThree, AppCompatTextView labelTwo) {
    // The local field count passed to super tells the binding framework how many observable fields
    // this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.labelFive = labelFive;
    this.labelFour = labelFour;
    this.labelOne = labelOne;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
  }

  public abstract void setViewModel(ProfileNavigator viewModel);
}
