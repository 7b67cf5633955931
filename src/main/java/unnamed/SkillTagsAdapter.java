package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Chips of the suggested or searched skills. Tapping an unselected chip adds the skill, tapping a
 * selected one removes it.
 */
public class SkillTagsAdapter extends RecyclerView.Adapter<SkillTagsAdapter.ChipHolder> {
    private final SkillTagListener listener;
    private final List<RideModel> items = new ArrayList<>();

    public SkillTagsAdapter(SkillTagListener listener) {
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
    public ChipHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChipHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ChipHolder holder, int position) {
        RideModel skill = items.get(position);
        holder.bind(skill, skill.isSelected());
        holder.itemView.setOnClickListener(v -> {
            if (listener == null) {
                return;
            }
            if (skill.isSelected()) {
                listener.onTagRemoved(skill);
            } else {
                listener.onTagAdded(skill);
            }
            notifyItemChanged(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** One chip: the skill's name, highlighted when selected. */
    static class ChipHolder extends RecyclerView.ViewHolder {
        ChipHolder(ViewGroup parent) {
            super(new TextView(parent.getContext()));
            TextView chip = (TextView) itemView;
            int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
            chip.setPadding(2 * pad, pad, 2 * pad, pad);
        }

        void bind(RideModel skill, boolean selected) {
            TextView chip = (TextView) itemView;
            chip.setText(skill.getChipText());
            chip.setSelected(selected);
            chip.setBackgroundColor(selected ? 0xFF1E88E5 : 0xFFE0E0E0);
            chip.setTextColor(selected ? 0xFFFFFFFF : 0xFF212121);
        }
    }
}
