package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lists the features of one subscription tab: each row shows a feature's title and description.
 */
public class SubscriptionFeatureAdapter extends RecyclerView.Adapter<SubscriptionFeatureAdapter.FeatureViewHolder> {

    private final List<SubscriptionFeature> features;

    public SubscriptionFeatureAdapter(List<SubscriptionFeature> features) {
        this.features = features;
    }

    @Override
    public FeatureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false);
        return new FeatureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FeatureViewHolder holder, int position) {
        SubscriptionFeature feature = features.get(position);
        holder.title.setText(feature.getTitle());
        holder.description.setText(feature.getDescription());
    }

    @Override
    public int getItemCount() {
        return features != null ? features.size() : 0;
    }

    static class FeatureViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView description;

        FeatureViewHolder(View view) {
            super(view);
            title = view.findViewById(android.R.id.text1);
            description = view.findViewById(android.R.id.text2);
        }
    }
}
