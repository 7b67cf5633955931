package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;

import java.util.List;
import java.util.Map;

/**
 * Shows filter rows, each a map with "title", "enable" and an optional "disable" key; when the
 * list is empty or null it shows a single empty-view row.
 */
public class FilterRidesAdapter extends RecyclerView.Adapter
{
    private List<Map<String, Object>> filterItems;

    private final int itemViewType = 1;

    private final int emptyViewType = 10;

    private FilterDialogHelper.FilterItemListener listener;

    /**
     * Check if all actual filter items are enabled (excluding "Select All")
     */
    private boolean areAllItemsEnabled() {
        boolean hasAtLeastOneItem = false;

        for (Map<String, Object> item : filterItems) {
            String title = (String) item.get("title");
            boolean enable = (boolean) item.get("enable");

            // Skip the "Select All" item itself and rows that cannot be selected
            if ((title != null && title.equalsIgnoreCase("select all")) || isDisabled(item)) {
                continue;
            }

            // If we find an item that's not enabled, return false
            if (title != null && enable) {
                hasAtLeastOneItem = true;
            } else {
                return false;
            }
        }

        // Return true only if we found at least one enabled item
        return hasAtLeastOneItem;
    }

    /**
     * Check if all actual filter items are disabled (excluding "Select All")
     */
    private boolean areAllItemsDisabled() {
        boolean hasAtLeastOneItem = false;

        for (Map<String, Object> item : filterItems) {
            String title = (String) item.get("title");
            boolean enable = (boolean) item.get("enable");

            // Skip the "Select All" item itself
            if (title != null && title.equalsIgnoreCase("select all")) {
                continue;
            }

            // If we find an item that's enabled, return false
            if (title != null && !enable) {
                hasAtLeastOneItem = true;
            } else {
                return false;
            }
        }

        // Return true only if we found at least one disabled item
        return hasAtLeastOneItem;
    }

    private boolean isDisabled(Map<String, Object> item) {
        // A missing "disable" key means the item can be selected.
        return item.containsKey("disable") ? (boolean) item.get("disable") : false;
    }

    /**
     * Uncheck the "Select All" item
     */
    private void uncheckSelectAll() {
        for (Map<String, Object> item : filterItems) {
            String title = (String) item.get("title");
            if (title != null && title.equalsIgnoreCase("select all")) {
                item.put("enable", false);
            }
        }
        // Notify to update the Select All checkbox state
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Returns 1 even when there are no items, so that the empty view can be shown.
        return filterItems != null && filterItems.size() > 0 ? filterItems.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry also gets the empty view.
        return filterItems != null && filterItems.size() > position && filterItems.get(position) != null ? itemViewType : emptyViewType;
    }

    public FilterRidesAdapter(RecyclerView recyclerView, List<Map<String, Object>> filterItems,
                              FilterDialogHelper.FilterItemListener listener) {
        this.filterItems = filterItems;
        this.listener = listener;
    }

    /**
     * "Select All" is treated like any other row here, so it becomes enabled too unless it is
     * marked disabled.
     */
    public void selectAll() {
        for (Map<String, Object> item : filterItems) {
            if (isDisabled(item)) {
                item.put("enable", false);
            } else {
                item.put("enable", true);
            }
        }
        notifyDataSetChanged();
    }

    public void enableItem(Map<String, Object> item) {
        if (item != null) {
            item.put("enable", true);
        }
        // Once every real item is on, selectAll also checks "Select All"; in any other state it is
        // cleared.
        if (areAllItemsEnabled()) {
            selectAll();
        } else {
            uncheckSelectAll();
        }
    }

    public void disableAll() {
        for (Map<String, Object> item : filterItems) {
            item.put("enable", false);
        }
        notifyDataSetChanged();
    }

    /**
     * If no real item remains on, everything including "Select All" is switched off; otherwise
     * only "Select All" is cleared.
     */
    public void disableItem(Map<String, Object> item) {
        if (item != null) {
            item.put("enable", false);
        }
        // If all actual items (not including "Select All") are disabled, uncheck "Select All"
        if (areAllItemsDisabled()) {
            disableAll();
        } else {
            uncheckSelectAll();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FilterDialogHelper) {
            FilterDialogHelper ViewHolder = ((FilterDialogHelper) holder);

            Map<String, Object> filterItem = filterItems.get(position);

            if (filterItem != null) {
                ViewHolder.bind(filterItem);
            }
        } else {
            // Footer rows need no binding.
            boolean isFooter = holder instanceof FooterViewHolder;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder rowHolder;

        // Create a new view.
        if (viewType == itemViewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_filter_rides_item, parent, false);
            rowHolder = new FilterDialogHelper(view, listener);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.empty_view, parent, false);
            rowHolder = new FooterViewHolder(view);
        }
        return rowHolder;
    }
}
