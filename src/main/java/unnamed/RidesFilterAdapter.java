package unnamed;

import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

/**
 * The rides filter list: one check box per filter map ("title", "enable"); the first row is
 * "Select All". A toggle by the user reaches the FilterItemListener.
 */
public class RidesFilterAdapter extends RecyclerView.Adapter<RidesFilterAdapter.FilterViewHolder> {

    private final RecyclerView recyclerView;
    private final List<Map<String, Object>> items;
    private final FilterDialogHelper.FilterItemListener listener;

    public RidesFilterAdapter(RecyclerView recyclerView, List<Map<String, Object>> items,
                              FilterDialogHelper.FilterItemListener listener) {
        this.recyclerView = recyclerView;
        this.items = items;
        this.listener = listener;
    }

    public void selectAll() {
        setAll(true);
    }

    public void deselectAll() {
        setAll(false);
    }

    public void enableItem(Map<String, Object> item) {
        setItem(item, true);
    }

    public void disableItem(Map<String, Object> item) {
        setItem(item, false);
    }

    private void setAll(boolean enable) {
        for (Map<String, Object> item : items) {
            item.put("enable", enable);
        }
        refresh();
    }

    private void setItem(Map<String, Object> item, boolean enable) {
        item.put("enable", enable);
        refresh();
    }

    private void refresh() {
        if (recyclerView == null || !recyclerView.isComputingLayout()) {
            notifyDataSetChanged();
        }
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckBox checkBox = new CheckBox(parent.getContext());
        checkBox.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new FilterViewHolder(checkBox);
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        final Map<String, Object> item = items.get(position);
        holder.checkBox.setOnCheckedChangeListener(null);
        Object title = item.get("title");
        holder.checkBox.setText(title != null ? String.valueOf(title) : "");
        holder.checkBox.setChecked(Boolean.TRUE.equals(item.get("enable")));
        holder.checkBox.setOnCheckedChangeListener((button, checked) -> {
            if (listener != null) {
                listener.onFilterChanged(item, checked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    static class FilterViewHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;

        FilterViewHolder(CheckBox checkBox) {
            super(checkBox);
            this.checkBox = checkBox;
        }
    }
}
