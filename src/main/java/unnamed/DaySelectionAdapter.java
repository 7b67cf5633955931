package unnamed;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The week-day chips of a recurring ride: a tap picks or drops a day. Monday to Friday are picked
 * at first.
 */
public class DaySelectionAdapter extends RecyclerView.Adapter<DaySelectionAdapter.DayHolder> {

    private static final int[] DAYS = {Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY,
            Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY};

    private final Set<Integer> selected = new LinkedHashSet<>();
    private final String[] names = new DateFormatSymbols().getShortWeekdays();

    public DaySelectionAdapter() {
        for (int i = 0; i < 5; i++) {
            selected.add(DAYS[i]);
        }
    }

    /** The picked days, Calendar numbering. */
    public List<Integer> getSelectedDays() {
        return new ArrayList<>(selected);
    }

    @NonNull
    @Override
    public DayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView chip = new TextView(parent.getContext());
        chip.setGravity(Gravity.CENTER);
        chip.setPadding(24, 16, 24, 16);
        return new DayHolder(chip);
    }

    @Override
    public void onBindViewHolder(@NonNull DayHolder holder, int position) {
        int day = DAYS[position];
        boolean on = selected.contains(day);
        holder.chip.setText(names[day]);
        holder.chip.setSelected(on);
        holder.chip.setBackgroundColor(on ? Color.parseColor("#FF1E88E5") : Color.parseColor("#FFE0E0E0"));
        holder.chip.setTextColor(on ? Color.WHITE : Color.parseColor("#FF212121"));
        holder.chip.setOnClickListener(v -> {
            if (!selected.remove(day)) {
                selected.add(day);
            }
            notifyItemChanged(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return DAYS.length;
    }

    static class DayHolder extends RecyclerView.ViewHolder {
        final TextView chip;

        DayHolder(TextView chip) {
            super(chip);
            this.chip = chip;
        }
    }
}
