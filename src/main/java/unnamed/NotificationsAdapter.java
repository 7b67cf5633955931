/*
 * Adapts Realm inbox messages to a RecyclerView with three row kinds: message rows (type 1),
 * progress rows for null entries (type 0) and a single empty view (type 10) when the results are
 * empty. Clicks on message rows go to the listener with the holder's current absolute position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;

public class NotificationsAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int itemViewType;
    private final int progressViewType;
    private final io.realm.RealmResults<InboxMessage> items;
    private final ItemClickListener itemClickListener;

    public NotificationsAdapter(io.realm.RealmResults<InboxMessage> items, ItemClickListener itemClickListener) {
        this.itemViewType = 1;
        this.progressViewType = 0;
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    private void onItemClicked(RecyclerView.ViewHolder holder, View view) {
        // Reads the position at click time rather than at bind time, so a row that has moved since
        // binding reports where it is now.
        this.itemClickListener.onItemClick(view, holder.getAbsoluteAdapterPosition());
    }

    @Override
    public int getItemCount() {
        int size;
        try {
            // An invalid or closed Realm result throws here; it is treated as an empty list
            // instead of crashing the layout.
            // An empty list still reports one slot so the empty view is shown.
            size = Math.max(this.items.size(), 1);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            // Zero rows are reported, so RecyclerView makes no view-type or bind calls on the
            // failing results.
            size = 0;
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // 10 marks the empty state
        if (this.items.size() == 0) {
            // With no items the count is 1, and that single slot shows the empty view.
            return 10;
        }
        // A null entry becomes a progress row (0); any other entry becomes a message row (1).
        return this.items.get(position) != null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NotificationViewHolder) {
            NotificationViewHolder viewHolder = (NotificationViewHolder) holder;
            // Uses the holder's absolute position rather than the position argument. A null item
            // skips bind, so the row keeps its earlier contents but still gets a click listener.
            InboxMessage item = this.items.get(holder.getAbsoluteAdapterPosition());
            if (item != null) {
                viewHolder.bind(item);
            }
            // A new listener is set on every bind, replacing the one from the holder's previous
            // item.
            viewHolder.itemView.setOnClickListener(view -> onItemClicked(holder, view));
        } else if (holder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 10 only occurs when the results are empty. Any type other than 10 or 1 falls
        // through to a progress row.
        if (viewType == 10) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_view, parent, false);
            return new EmptyViewHolder(view);
        }
        RecyclerView.ViewHolder holder;
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_notification_screen_v2, parent, false);
            holder = new NotificationViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_item, parent, false);
            holder = new ProgressViewHolder(view);
        }
        return holder;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

}
