package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import java.util.ArrayList;
import java.util.List;

/**
 * The sMeet match cards, side by side: each shows the neighbour's picture and name; tapping it
 * opens the profile, its button connects.
 */
public class MatchCardAdapter extends RecyclerView.Adapter<MatchCardAdapter.CardHolder> {
    private final Context context;
    private final CardActionListener listener;
    private final List<MatchCard> cards = new ArrayList<>();
    private int count;

    public MatchCardAdapter(Context context, CardActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** The number of matches loaded, which the cards shown never exceed. */
    public void updateCount(int count) {
        this.count = count;
    }

    public void submitList(List<MatchCard> newCards) {
        cards.clear();
        cards.addAll(newCards);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return Math.min(cards.size(), count);
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardHolder(NeighbourMatchItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        MatchCard card = cards.get(position);
        holder.binding.textName.setText(card.getName());
        Glide.with(holder.binding.imageAvatar.getContext())
                .load(card.getImage().getUrl())
                .apply(RequestOptions.circleCropTransform())
                .into(holder.binding.imageAvatar);
        holder.binding.buttonConnect.setEnabled(!card.isConnected());
        holder.binding.getRoot().setOnClickListener(v -> {
            if (listener != null) {
                listener.onProfileClicked2(card);
            }
        });
        holder.binding.buttonConnect.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConnectClicked2(card);
            }
        });
    }

    /** A card row. */
    static class CardHolder extends RecyclerView.ViewHolder {
        final NeighbourMatchItemBinding binding;

        CardHolder(NeighbourMatchItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
