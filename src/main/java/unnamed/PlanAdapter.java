/*
 * Shows a list of strings as numbered rows. Each row's title is its one-based number followed by a
 * period, and its subtitle is the string.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;

import java.util.List;

public class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.TermsViewHolder> {

    List<String> items;

    public PlanAdapter(List<String> items) {
        this.items =   items;
    }

    @Override
    public void onBindViewHolder(@NonNull PlanAdapter.TermsViewHolder holder, int position) {
        holder.binding.setSubtitle(items.get(position));
        // Position 0 gets the title "1." and position 4 gets "5.".
        holder.binding.setTitle((position+1)+".");
    }

    public class TermsViewHolder extends RecyclerView.ViewHolder {

        TitleSubtitleBinding binding;

        TermsViewHolder(TitleSubtitleBinding binding ){
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is not reached with a null list.
        return items != null?items.size():0;
    }

    @NonNull
    @Override
    public PlanAdapter.TermsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        TitleSubtitleBinding binding
                = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.payment_summary_terms_and_conditions_list_item, viewGroup, false);
        return new PlanAdapter.TermsViewHolder(binding);
    }
}
