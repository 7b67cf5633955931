package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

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
        binding.executePendingBindings();
    }
}
