/*
 * Holds typed references to the views of the fragment_payout_detail layout and to the BankAccount
 * variables bound into it, leaving the variable setters abstract for a concrete subclass. The
 * subclass constructor passes twelve views in, and the constructor looks up seven more by id under
 * the root view. Callers get an instance from bind, which hands the inflated view and a binding
 * component to ViewDataBinding.bind with this layout's id and casts the result.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

public abstract class FragmentPayoutDetailBinding extends ViewDataBinding {
  /**
   * The fields from here through titleText are assigned from the constructor's arguments, in the
   * order they are declared.
   */
  public final Button payoutButton;

  public final AppCompatCheckBox termsCheckBox;

  public final AppCompatEditText accountNumberEdit;

  public final AppCompatEditText routingNumberEdit;

  public final AppCompatEditText amountEdit;

  public final AppCompatEditText noteEdit;

  public final LinearLayoutCompat detailsLayout;

  public final LinearLayoutCompat summaryLayout;

  public final View divider;

  public final ScrollView scrollContainer;

  public final View bottomDivider;

  public final AppCompatTextView titleText;

  /**
   * The fields from here through progressBar are not constructor arguments. The constructor
   * fetches each one by id from the root view's hierarchy, so a field is null when no view under
   * the root carries that id.
   */
  public final AppCompatEditText etName;

  public final AppCompatEditText etMobile;

  public final AppCompatEditText etEmail;

  public final AppCompatEditText etAccountNumber;

  public final AppCompatCheckBox cbTerms;

  public final Button btnSubmit;

  public final ProgressBar progressBar;

  /**
   * Binding variables that this class never assigns; assigning them is left to the setViewModel
   * and setAccount implementations.
   */
  protected BankAccount mViewModel;

  protected BankAccount mAccount;

  protected FragmentPayoutDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button payoutButton, AppCompatCheckBox termsCheckBox, AppCompatEditText accountNumberEdit,
      AppCompatEditText routingNumberEdit, AppCompatEditText amountEdit,
      AppCompatEditText noteEdit, LinearLayoutCompat detailsLayout,
      LinearLayoutCompat summaryLayout, View divider, ScrollView scrollContainer,
      View bottomDivider, AppCompatTextView titleText) {
    // The superclass is set up before any view field is assigned; _localFieldCount tells it how
    // many observable variables the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.payoutButton = payoutButton;
    this.termsCheckBox = termsCheckBox;
    this.accountNumberEdit = accountNumberEdit;
    this.routingNumberEdit = routingNumberEdit;
    this.amountEdit = amountEdit;
    this.noteEdit = noteEdit;
    this.detailsLayout = detailsLayout;
    this.summaryLayout = summaryLayout;
    this.divider = divider;
    this.scrollContainer = scrollContainer;
    this.bottomDivider = bottomDivider;
    this.titleText = titleText;
    // findViewById searches _root and all of its descendants, so these lookups need the whole
    // inflated layout to be attached under _root.
    this.etName = _root.findViewById(R.id.etName);
    this.etMobile = _root.findViewById(R.id.etMobile);
    this.etEmail = _root.findViewById(R.id.etEmail);
    this.etAccountNumber = _root.findViewById(R.id.etAccountNumber);
    this.cbTerms = _root.findViewById(R.id.cbTerms);
    this.btnSubmit = _root.findViewById(R.id.btnSubmit);
    this.progressBar = _root.findViewById(R.id.progressBar);
  }

  public abstract void setViewModel(BankAccount viewModel);

  /** The saved payout account the form shows. */
  public abstract void setAccount(BankAccount account);

  /**
   * Uses whatever binding component is set as the default on DataBindingUtil, which is null when
   * none has been set.
   */
  public static FragmentPayoutDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPayoutDetailBinding bind(View view,
      Object component) {
    // The layout id tells ViewDataBinding.bind which binding to create; the cast holds only for a
    // view inflated from fragment_payout_detail.
    return (FragmentPayoutDetailBinding) ViewDataBinding.bind(component, view, R.layout.fragment_payout_detail);
  }
}
