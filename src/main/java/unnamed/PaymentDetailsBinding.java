/*
 * Abstract data-binding base for a payment details layout that keeps eleven of its views as public
 * final fields. Each field is assigned once in the constructor, after ViewDataBinding has been
 * given the binding component, root view and local field count.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PaymentDetailsBinding extends ViewDataBinding {
  public final AppCompatButton button;

  public final AppCompatEditText editText;

  public final Toolbar toolbar;

  public final NestedScrollView scrollView;

  public final AppCompatTextView headerText;

  public final RecyclerView recyclerView;

  public final RecyclerView secondRecyclerView;

  public final AppCompatTextView summaryText;

  public final AppCompatTextView amountText;

  public final AppCompatTextView dateText;

  public final AppCompatTextView statusText;

  /**
   * Arguments are stored in the order given, so a subclass must pass the views in exactly this
   * order. Several parameters share a type, two RecyclerViews and five text views, so swapping two
   * of them still compiles but binds the wrong view.
   */
  protected PaymentDetailsBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatButton button, AppCompatEditText editText, Toolbar toolbar,
      NestedScrollView scrollView, AppCompatTextView headerText, RecyclerView recyclerView,
      RecyclerView secondRecyclerView, AppCompatTextView summaryText, AppCompatTextView amountText,
      AppCompatTextView dateText, AppCompatTextView statusText) {
    super(bindingComponent, root, localFieldCount);
    this.button = button;
    this.editText = editText;
    this.toolbar = toolbar;
    this.scrollView = scrollView;
    this.headerText = headerText;
    this.recyclerView = recyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.summaryText = summaryText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.statusText = statusText;
  }
}
