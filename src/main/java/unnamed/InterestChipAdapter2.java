/*
 * RecyclerView adapter that shows selected interests as chips. Each row inflates the chip layout
 * through data binding, and every holder gets the same listener passed to the constructor.
 * setItems replaces the whole list and refreshes every row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;

import java.util.ArrayList;
import java.util.List;

public class InterestChipAdapter2 extends RecyclerView.Adapter<InterestChipViewHolder> {
    private List<Interest> items = new ArrayList<>();
    private AttachmentListener interestListener;

    public InterestChipAdapter2(AttachmentListener interestListener) {
        this.interestListener = interestListener;
    }

    @Override
    public void onBindViewHolder(InterestChipViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        // The list is created at construction and only cleared and refilled, so the null branch is
        // not reached from this class.
        return items != null ? items.size() : 0;
    }

    @Override
    public InterestChipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToParent false; RecyclerView adds the row view itself.
        LayoutSelectedInterestChipBinding interestChipBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_selected_interest_chip, parent, false);
        return new InterestChipViewHolder(interestChipBinding, interestListener);
    }

    /**
     * Copies into the adapter's own list, so later changes to the caller's list are not shown. A
     * null argument throws from addAll after the list has already been cleared.
     */
    public void setItems(List<Interest> interests) {
        items.clear();
        items.addAll(interests);
        notifyDataSetChanged();
    }
}
