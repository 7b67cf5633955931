/*
 * Shows a sectioned transaction list of header, transaction and progress rows, and asks a listener
 * for more data when the user scrolls to the end. The constructor attaches the scroll listener
 * only for a LinearLayoutManager. That listener sets isLoading before calling onLoadMore, and no
 * further load is triggered until the owner calls stopLoading. View type 1 gives a header holder,
 * 0 a transaction holder and any other value a progress holder.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;

public class TransactionHistoryAdapter extends SectionedAdapter<TransactionItem, TransactionHeader> {

    private Context context;
    /**
     * How many items from the end count as near the end. It is lowered permanently to the item
     * count when fewer items exist.
     */
    private int visibleThreshold = 5;
    private int lastVisiblePosition, totalItemCount;
    private boolean isLoading;
    private OnLoadMoreListener onLoadMoreListener;

    public TransactionHistoryAdapter(final Context context, RecyclerView recyclerView) {
        super();
        this.context = context;

        // With any other layout manager no scroll listener is attached, so onLoadMore is never
        // called.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // canScrollVertically(1) is false when the list cannot move further down. The
                    // dy check skips callbacks with no vertical motion, such as the one
                    // RecyclerView sends after a layout pass.
                    if (!recyclerView.canScrollVertically(1) && dy != 0) {
                        totalItemCount = linearLayoutManager.getItemCount();
                        lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();

                        // Example: with 3 items the threshold drops from 5 to 3, and it stays 3
                        // after more items load.
                        if (visibleThreshold > totalItemCount) {
                            visibleThreshold = totalItemCount;
                        }
                        // Example: with 20 items, last visible position 17 and threshold 5, 20 <=
                        // 22, so a load starts. The last clause always holds after the clamp
                        // above.
                        if (!isLoading && totalItemCount <= (lastVisiblePosition + visibleThreshold) && visibleThreshold <= totalItemCount) {
                            // isLoading stays set until stopLoading() is called, so repeated
                            // scroll events at the bottom do not call onLoadMore again.
                            isLoading = true;
                            // A null listener still leaves isLoading set, so loading stays blocked
                            // until stopLoading is called.
                            if (onLoadMoreListener != null) {
                                onLoadMoreListener.onLoadMore();
                            }

                        }
                    }


                }
            });
        }

    }

    @Override
    public void bindHeader(View holder, int headerPosition) {

        TextView titleTV = (TextView) holder.findViewById(R.id.tvHeaderTitle);
        TextView noteTV = (TextView) holder.findViewById(R.id.note_text);

        // The item at the header position is cast to TransactionHeader. Unlike
        // HeaderViewHolder.bind, this method also fills and shows the note view.
        TransactionHeader headerModel = (TransactionHeader) getItems().get(headerPosition);

        if (headerModel != null) {
            titleTV.setText(headerModel.getTitle());
            noteTV.setVisibility(View.VISIBLE);
            noteTV.setText(headerModel.getNote());
        }
    }

    @Override
    public int getItemCount() {
        return (getItems() != null ? getItems().size() : 0);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Dispatch is by holder class and matches the view types chosen in onCreateViewHolder. A
        // progress row only has its bar set to indeterminate.
        if (holder instanceof TransactionViewHolder) {

            TransactionItem model = getItemAt(position);
            ((TransactionViewHolder) holder).bind(model);

        } else if (holder instanceof HeaderViewHolder) {

            TransactionHeader model = getHeaderAt(position);
            ((HeaderViewHolder) holder).bind(model);
        } else if (holder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_item_recycler, parent, false);
            holder = new HeaderViewHolder(view);
        } else {
            // Inflate the RecyclerView item layout xml.
            if (viewType == 0) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                RowTransactionHistoryBinding binding = DataBindingUtil.inflate(inflater,
                        R.layout.row_transaction_history, parent, false);
                // Transaction rows are data-bound and receive the adapter's context after they are
                // created.
                holder = new TransactionViewHolder(binding);

                ((TransactionViewHolder) holder).setContext(context);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_item, parent, false);
                holder = new ProgressViewHolder(view);
            }
        }

        return holder;
    }

    public void stopLoading() {
        // Call this once a load finishes, including a failed one, to re-arm the scroll trigger.
        isLoading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * ViewHolder class for header
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView titleTV;

        HeaderViewHolder(View view) {
            super(view);
            titleTV = (TextView) view.findViewById(R.id.tvHeaderTitle);

        }

        void bind(TransactionHeader headerModel) {
            titleTV.setText(headerModel.getTitle());
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
