/*
 * Abstract data binding for a wallet layout that holds typed references to the layout's views and
 * declares setters for its binding variables. The constructor passes bindingComponent, root and
 * localFieldCount to ViewDataBinding and stores each view argument in the final field of the same
 * name. The payout and banner fields are not final and the constructor doesn't set them. The
 * protected fields hold the view model, presenter, click handler and the loading and empty flags,
 * for subclasses to use.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class WalletBinding extends ViewDataBinding {

  public final FrameLayout containerLayout;
  public final AppCompatTextView titleView;
  public final ConstraintLayout contentLayout;
  public final View divider;
  public final AppCompatImageView iconFirst;
  public final AppCompatImageView iconSecond;
  public final AppCompatImageView iconThird;
  public final AppCompatImageView iconFourth;
  public final AppCompatTextView subtitleView;
  public final ConstraintLayout rowLayout;
  public final AppCompatTextView valueView1;
  public final AppCompatTextView valueView2;
  public final AppCompatTextView valueView3;
  public final ConstraintLayout footerLayout;
  public final AppCompatTextView footerText1;
  public final AppCompatTextView footerText2;
  public final AppCompatTextView footerText3;
  public final AppCompatTextView footerText4;
  public final AppCompatTextView footerText5;
  public final AppCompatTextView footerText6;
  /**
   * These six fields are not assigned in the constructor, so they stay null until set elsewhere.
   */
  public ConstraintLayout payoutLayout;
  public AppCompatTextView accountTitleText;
  public AppCompatTextView accountDetailsText;
  public AppCompatTextView editPayoutText;
  public AppCompatTextView payoutInfoText;
  public FrameLayout bannerContainer;

  /**
   * Protected binding state starts as null for the objects and false for both flags, until a
   * subclass assigns it.
   */
  protected BalanceViewModel viewModel;

  protected Presenter presenter;

  protected ViewClickHandler viewListener;

  protected boolean isLoading;

  protected boolean isEmpty;

  /**
   * The view arguments come in the same order as the final fields above, each stored as given.
   */
  protected WalletBinding(Object bindingComponent, View root, int localFieldCount,
                          FrameLayout containerLayout, AppCompatTextView titleView,
                          ConstraintLayout contentLayout, View divider,
                          AppCompatImageView iconFirst, AppCompatImageView iconSecond,
                          AppCompatImageView iconThird, AppCompatImageView iconFourth,
                          AppCompatTextView subtitleView, ConstraintLayout rowLayout,
                          AppCompatTextView valueView1, AppCompatTextView valueView2,
                          AppCompatTextView valueView3, ConstraintLayout footerLayout,
                          AppCompatTextView footerText1, AppCompatTextView footerText2,
                          AppCompatTextView footerText3, AppCompatTextView footerText4,
                          AppCompatTextView footerText5, AppCompatTextView footerText6) {
    super(bindingComponent, root, localFieldCount);
    this.containerLayout = containerLayout;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
    this.subtitleView = subtitleView;
    this.rowLayout = rowLayout;
    this.valueView1 = valueView1;
    this.valueView2 = valueView2;
    this.valueView3 = valueView3;
    this.footerLayout = footerLayout;
    this.footerText1 = footerText1;
    this.footerText2 = footerText2;
    this.footerText3 = footerText3;
    this.footerText4 = footerText4;
    this.footerText5 = footerText5;
    this.footerText6 = footerText6;
  }

  /**
   * Each abstract setter is implemented by a concrete binding subclass.
   */
  public abstract void setViewModel(BalanceViewModel viewModel);

  public abstract void setPresenter(Presenter presenter);

  public abstract void setListener(ViewClickHandler viewListener);

  public abstract void setLoading(boolean isLoading);

  public abstract void setEmpty(boolean isEmpty);

  /**
   * setBalance takes the same BalanceViewModel type as setViewModel but is declared as a separate
   * setter.
   */
  public abstract void setBalance(BalanceViewModel balance);

  /**
   * Unlike the setters above, these three have no matching field in this class.
   */
  public abstract void setBalanceTransferred(boolean balanceTransferred);

  public abstract void setPayoutHandler(ViewClickHandler payoutHandler);

  public abstract void setWalletHandler(WalletHandler walletHandler);

}
