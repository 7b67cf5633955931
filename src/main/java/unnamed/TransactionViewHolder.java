package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;

/**
 * Holder of one transaction row (layout row_transaction_history) in the transaction history.
 */
public class TransactionViewHolder extends RecyclerView.ViewHolder {

    private final RowTransactionHistoryBinding binding;
    private Context context;
    private TransactionItem item;

    public TransactionViewHolder(RowTransactionHistoryBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /** Shows the given transaction in this row. */
    public void bind(TransactionItem item) {
        this.item = item;
        ItemViewModel3 transaction = item.getTransaction();
        View row = binding.getRoot();
        ((TextView) row.findViewById(R.id.transactionSubTypeLabel)).setText(transaction.getSubType());
        ((TextView) row.findViewById(R.id.transactionAmountLabel)).setText(String.valueOf(transaction.getAmount()));
        ((TextView) row.findViewById(R.id.transactionSettlementStatusLabel)).setText(transaction.getStatus());
        binding.executePendingBindings();
    }
}
