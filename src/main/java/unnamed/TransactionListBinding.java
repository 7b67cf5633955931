/*
 * Data binding holder for a transaction list layout, exposing the RecyclerView and balance text
 * and keeping a PaymentViewModel variable that subclasses store through setViewModel.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TransactionListBinding extends ViewDataBinding {

  public final RecyclerView transactionList;
  public final AppCompatTextView balanceText;

  /**
   * Null until setViewModel is called.
   */
  protected PaymentViewModel viewModel;

    protected TransactionListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView transactionList, AppCompatTextView balanceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.transactionList = transactionList;
        this.balanceText = balanceText;
    }

  public abstract void setViewModel(PaymentViewModel viewModel);
}
