package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Chips of the skills the user added; tapping one removes it.
 */
public class AddedSkillsAdapter extends RecyclerView.Adapter<SkillTagsAdapter.ChipHolder> {
    private final SkillTagListener listener;
    private final List<RideModel> items = new ArrayList<>();

    public AddedSkillsAdapter(SkillTagListener listener) {
        this.listener = listener;
    }

    public void setItems(List<RideModel> skills) {
        items.clear();
        if (skills != null) {
            items.addAll(skills);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SkillTagsAdapter.ChipHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SkillTagsAdapter.ChipHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull SkillTagsAdapter.ChipHolder holder, int position) {
        RideModel skill = items.get(position);
        holder.bind(skill, true);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTagRemoved(skill);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
