package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import co.soldario.R;

/**
 * Lists ride etiquette / safety items: icon, title, description and, when the item has one, an
 * action button whose title is handed to the item callback.
 */
public class RideEtiquetteAdapter extends RecyclerView.Adapter<RideEtiquetteAdapter.Holder> {
    private final List<RideNotification> items;
    private RideEtiquetteItemCallback itemCallback;

    public RideEtiquetteAdapter(List<RideNotification> items) {
        this.items = items != null ? items : new ArrayList<>();
    }

    public void setItemCallback(RideEtiquetteItemCallback itemCallback) {
        this.itemCallback = itemCallback;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_ride_etiquette_safety, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        RideNotification item = items.get(position);
        holder.title.setText(item.getTitle());
        holder.description.setText(item.getDescription());
        if (item.getIconUrl() != null) {
            Glide.with(holder.icon).load(item.getIconUrl()).into(holder.icon);
        } else {
            Glide.with(holder.icon).clear(holder.icon);
            holder.icon.setImageDrawable(null);
        }
        RideNotification.ActionButton button = item.getButton();
        if (button != null && button.getTitle() != null) {
            holder.action.setVisibility(View.VISIBLE);
            holder.action.setText(button.getTitle());
            holder.action.setOnClickListener(v -> {
                if (itemCallback != null) itemCallback.onItemClicked(button.getTitle());
            });
        } else {
            holder.action.setVisibility(View.GONE);
            holder.action.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final TextView description;
        final Button action;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.ivEtiquetteIcon);
            title = view.findViewById(R.id.tvEtiquetteTitle);
            description = view.findViewById(R.id.tvEtiquetteDescription);
            action = view.findViewById(R.id.btnAction);
        }
    }
}
