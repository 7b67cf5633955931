/*
 * RecyclerView adapter for a chooser of LoadingState items that tracks one selected row, with -1
 * meaning none. Tapping a row stores its adapter position, refreshes the old and new rows and
 * reports the item to the listener. Binding draws a border on the selected row only when
 * highlighting is on.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;

import co.soldario.R;

import java.util.ArrayList;
import java.util.List;

public class TransportModeAdapter extends RecyclerView.Adapter<TransportModeAdapter.TransportModeViewHolder> {

    private final ArrayList<LoadingState> items = new ArrayList<>();
    private final TagChangeListener listener;
    private boolean highlightSelected = false;
    private int selectedPosition = -1;

    public TransportModeAdapter(TagChangeListener listener) {
        this.listener = listener;
    }

    private void onItemClick(TransportModeViewHolder holder, LoadingState item, View v) {
        // getBindingAdapterPosition may return RecyclerView.NO_POSITION (-1) while the row is
        // changing, which leaves no row selected.
        setSelectedPosition(holder.getBindingAdapterPosition());
        if (listener != null)
            listener.onTagChanged(item);
    }

    private void setSelectedPosition(int pos) {
        // Choosing the same position again refreshes nothing; moving from 2 to 5 rebinds rows 2
        // and 5.
        if (selectedPosition != pos) {
            if (selectedPosition != -1)
                notifyItemChanged(selectedPosition);
            notifyItemChanged(pos);
        }
        selectedPosition = pos;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(TransportModeViewHolder holder, int position) {
        LoadingState item = items.get(position);
        holder.binding.setHighlighted(highlightSelected);
        holder.binding.setItem(item);
        // Reset first because holders are recycled; otherwise a reused view could keep another
        // row's border.
        holder.binding.container.setBackground(null);
        if (selectedPosition == position) {
            holder.binding.container.setBackground(highlightSelected ? ContextCompat.getDrawable(holder.binding.container.getContext(), R.drawable.tmc_selected_border_box) : null);
        }
        // The listener is set again on each bind so the lambda captures this row's item.
        holder.binding.clickArea.setOnClickListener(v -> onItemClick(holder, item, v));
    }

    @Override
    public TransportModeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TransportModeChooserItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.transport_mode_chooser_item, parent, false);

        return new TransportModeViewHolder(binding);
    }

    public void setHighlightSelected(boolean highlightSelected) {
        // No refresh is requested; the change shows only as rows are bound again.
        this.highlightSelected = highlightSelected;
    }

    public void setSelectedIndex(int index) {
        // Sets the selection without notifying, so it appears only when rows are next bound, such
        // as after setItems.
        selectedPosition = index;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<LoadingState> items) {
        this.items.clear();
        // Null clears the list, and entries are copied; selectedPosition is not reset, so call
        // setSelectedIndex to choose a row in the new list.
        this.items.addAll(items == null ? new ArrayList<>() : items);
        notifyDataSetChanged();
    }

    public static class TransportModeViewHolder extends RecyclerView.ViewHolder {

        TransportModeChooserItemBinding binding;

        public TransportModeViewHolder(TransportModeChooserItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
