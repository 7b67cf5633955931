/*
 * Data binding holder for a ride card layout: it exposes the card, its container and title text,
 * plus nested bindings for the header and footer layouts, and keeps five layout variables whose
 * abstract setters a subclass implements.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class RideViewBinding extends ViewDataBinding {
  /**
   * Variables read by the layout's binding expressions; each is written through its matching
   * setter below and is null until then.
   */
  protected PaymentModel paymentModel;

  protected DetailViewModel detailViewModel;

  protected RideRouteModel rideRouteModel;

  protected AccountModel accountModel;

  protected RideViewHolder rideViewHolder;

  /**
   * header and footer are bindings of included layouts, giving access to those layouts' own views.
   */
  public final LayoutBaseTripCardSmallV4Binding header;

  public final CardView card;

  public final LinearLayout container;

  public final AppCompatTextView titleText;

  public final RideCardBinding footer;

  protected RideViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutBaseTripCardSmallV4Binding header, CardView card, LinearLayout container,
      AppCompatTextView titleText, RideCardBinding footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.card = card;
    this.container = container;
    this.titleText = titleText;
    this.footer = footer;
  }

  public abstract void setAccountModel(AccountModel viewModel);

  public abstract void setPaymentModel(PaymentModel viewModel);

  public abstract void setDetailViewModel(DetailViewModel viewModel);

  public abstract void setRideRouteModel(RideRouteModel viewModel);

  public abstract void setRideViewHolder(RideViewHolder viewModel);
}
