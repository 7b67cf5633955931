/*
 * RecyclerView adapter that shows interest chips from an internal list, which setItems replaces as
 * a whole. Each bind writes the adapter-wide selectable flag onto the item before handing it to
 * the holder, and every holder shares the one attachment listener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;

import java.util.ArrayList;
import java.util.List;

public class InterestChipAdapter extends RecyclerView.Adapter<InterestViewHolder> {

    private List<Interest> items = new ArrayList<>();

    private AttachmentListener listener;

    private boolean selectable = true;

    public InterestChipAdapter(AttachmentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(InterestViewHolder holder, int position) {
        Interest item = items.get(position);
        // This changes the Interest object itself, so a new selectable value reaches a chip only
        // when its row is bound again.
        item.setChipCheckable(selectable);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public InterestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInterestChipBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                        , R.layout.layout_interest_chip
                        , parent
                        , false);
        return new InterestViewHolder(binding, listener);
    }

    public void setSelectable(boolean selectable) {
        // No refresh is requested; visible chips update only when their rows are rebound, for
        // example after setItems.
        this.selectable = selectable;
    }

    public void setItems(List<Interest> items) {
        this.items.clear();
        // The entries are copied into the adapter's own list, so later changes to the caller's
        // list are not seen; null or empty input clears all chips.
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }
}
