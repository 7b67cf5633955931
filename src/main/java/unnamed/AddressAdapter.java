package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;

import java.util.List;

/**
 * Rows of the address search screens: one row per place (main and secondary address text), and,
 * while the stored recent places are shown instead of search results, a footer row after them.
 * A tap on a place row reports its position to the listeners.
 */
public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Tap on a place row (search screen). */
    public interface AddressClickListener {
        void onAddressClick(View view, int position);
    }

    /** Tap on a place row (US search screen). */
    public interface Listener {
        void onItemClick(View view, int position);
    }

    private static final int TYPE_PLACE = 0;
    private static final int TYPE_FOOTER = 1;

    private final List<PlaceDetails> places;
    private boolean footerVisible;
    private AddressClickListener clickListener;
    private Listener listener;

    public AddressAdapter(List<PlaceDetails> places) {
        this.places = places;
    }

    public void setShowingRecent(boolean showingRecent) {
        setFooterVisible(showingRecent);
    }

    public void setFooterVisible(boolean footerVisible) {
        this.footerVisible = footerVisible;
    }

    public void setClickListener(AddressClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private int placeCount() {
        return places == null ? 0 : places.size();
    }

    @Override
    public int getItemCount() {
        return placeCount() + (footerVisible && placeCount() > 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < placeCount() ? TYPE_PLACE : TYPE_FOOTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layout = viewType == TYPE_PLACE ? R.layout.row_search_place : R.layout.row_search_place_footer;
        return new RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != TYPE_PLACE) {
            return;
        }
        PlaceDetails place = places.get(position);
        String main = place.getMainAddress() != null ? place.getMainAddress() : place.getAddress();
        ((TextView) holder.itemView.findViewById(R.id.mainAddressTextView)).setText(main);
        TextView secondary = holder.itemView.findViewById(R.id.secondaryAddressTextView);
        secondary.setText(place.getSecondaryAddress());
        secondary.setVisibility(place.getSecondaryAddress() == null ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> {
            int row = holder.getAdapterPosition();
            if (row == RecyclerView.NO_POSITION) {
                return;
            }
            if (clickListener != null) {
                clickListener.onAddressClick(v, row);
            }
            if (listener != null) {
                listener.onItemClick(v, row);
            }
        });
    }
}
