/*
 * Shows PaymentSummaryItem values in a RecyclerView with one inflated item layout per row, and
 * reports taps on each row's image to a PlanActionListener. The list given to the constructor or
 * to setItems is stored as passed, and replacing it redraws every row.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class PaymentMethodAdapter extends RecyclerView.Adapter<PaymentMethodAdapter.ViewHolder> {

    private List<PaymentSummaryItem> items;
    private final PlanActionListener itemClickListener; // Click listener

    /**
     * Data-Adapter Constructor
     *
     * @param launcherArrayList - Item List
     * @param listener          - Item Click Listener
     */
    public PaymentMethodAdapter(List<PaymentSummaryItem> launcherArrayList, PlanActionListener listener) {
        items = launcherArrayList;
        itemClickListener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<PaymentSummaryItem> launcherArrayList) {
        items = launcherArrayList;
        notifyDataSetChanged();
    }


    private void onItemClick(int position, PaymentSummaryItem item, View view) {
        // The listener receives only the row position and the item's value, not the item itself.
        itemClickListener.onPlanItemClick(position, item.getValue());
    }

    /**
     * ViewHolder Class
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The row's binding is kept so that onBindViewHolder can set the view model without
         * looking up views again.
         */
        final ItemImageBinding binding;

        ViewHolder(ItemImageBinding v) {
            super(v.getRoot());
            binding = v;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot set to false because the RecyclerView attaches
        // rows itself. The cast expects this layout's binding to be an ItemImageBinding.
        ItemImageBinding v = (ItemImageBinding) DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                co.soldario.R.layout.payment_summary_paybale_amount_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can show nothing before any data arrives.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder col, final int position) {
        final PaymentSummaryItem dm = items.get(position);
        col.binding.setViewModel(dm);
        // The lambda captures the position and item from this bind, so a tap reports the values
        // the row was last bound with.
        col.binding.image.setOnClickListener(view -> onItemClick(position, dm, view));
    }

}
