/*
 * Shows a list of UpiApp items in a RecyclerView, one list_item_app_chooser row each. Every row is
 * inflated with a fresh StateModel. Each bind pushes the item and the shared UpiChooserListener
 * into the row's binding, so a listener set later reaches a row only when that row is next bound.
 * setItems swaps the list and redraws every row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;

import java.util.List;

public class AppChooserAdapter extends RecyclerView.Adapter<AppChooserAdapter.AppChooserViewHolder> {

    List<UpiApp> items;
    private UpiChooserListener listener;

    class AppChooserViewHolder extends RecyclerView.ViewHolder {
        ContentLayoutBinding2 binding;

        public AppChooserViewHolder(ContentLayoutBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(AppChooserViewHolder holder, int position) {
        UpiApp item = items.get(position);
        holder.binding.setViewModel(item);
        holder.binding.setRowModel(listener);
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setItems call, counts as empty.
        return items != null ? items.size() : 0;
    }

    @Override
    public AppChooserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ContentLayoutBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_app_chooser, parent, false);
        binding.setState(new StateModel());

        return new AppChooserViewHolder(binding);
    }

    public void setListener(UpiChooserListener listener) {
        this.listener = listener;
    }

    public void setItems(List<UpiApp> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
