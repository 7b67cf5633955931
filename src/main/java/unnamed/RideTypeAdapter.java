/*
 * RecyclerView adapter that shows RideType items, one ItemPaymentBinding row each, and gives every
 * row the same selection listener. onCreateViewHolder inflates the binding without attaching it to
 * the parent. onBindViewHolder passes the item at the position, together with the listener, to the
 * holder. The holder sets both on the binding and executes the pending bindings at once.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class RideTypeAdapter extends RecyclerView.Adapter<RideTypeAdapter.ItemViewHolder> {

    private List<RideType> items;
    private Context context;
    RideTypeSelectionListener clickListener;

    public RideTypeAdapter(Context context, List<RideType> items, RideTypeSelectionListener listener) {
        this.context = context;
        this.items = items;
        this.clickListener = listener;
    }

    @Override
    public RideTypeAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPaymentBinding binding = ItemPaymentBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final RideTypeAdapter.ItemViewHolder holder, final int position) {

        holder.bind(items.get(position), clickListener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown and onBindViewHolder is never called.
        return items != null ? items.size() : 0;
    }


    class ItemViewHolder extends RecyclerView.ViewHolder {

        private ItemPaymentBinding binding;

        public ItemViewHolder(ItemPaymentBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

        }

        public void bind(RideType ride, RideTypeSelectionListener listener) {
            binding.setListener(listener);
            binding.setRideType(ride);
            binding.executePendingBindings();
        }
    }
}
