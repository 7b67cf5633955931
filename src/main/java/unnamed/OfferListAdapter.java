/*
 * RecyclerView adapter that shows a list of Advertisement offers. Each row inflates
 * list_item_offer through data binding and gets a click handler built from the activity.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;

import java.util.List;

public class OfferListAdapter extends RecyclerView.Adapter<OfferListViewHolder> {
    private List<Advertisement> offers;
    private Activity activity;

    public OfferListAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(OfferListViewHolder holder, int position) {
        final Advertisement offer = offers.get(position);
        holder.adjustHeight();
        holder.bindOffer(offer);
    }

    @Override
    public int getItemCount() {
        // Until setOffers is called the list is null, and the adapter reports zero items.
        return offers != null ? offers.size() : 0;
    }

    @Override
    public OfferListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes false for attach-to-parent because RecyclerView adds the row view itself.
        final ListItemOfferBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_offer, parent, false);
        binding.setClickHandler(new OfferClickHandler(activity));
        return new OfferListViewHolder(binding, activity);
    }

    public void setOffers(List<Advertisement> offers) {
        this.offers = offers;
        // Rebinds every row, since no finer change information is given with the new list.
        notifyDataSetChanged();
    }
}
