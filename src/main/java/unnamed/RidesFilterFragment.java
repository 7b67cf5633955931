/*
 * Shows a list of ride filters, each a string-keyed map, and returns the chosen filter ids to the
 * host activity. The list comes from app config under ridesFilterConfig.filterList or, when that
 * is absent, from a single built-in Friends filter. onCreate builds the data in a fixed order:
 * read arguments, load filters, switch on preset ids, then insert a Select All item at position 0.
 * onCreateView then wires the RecyclerView, adapter and apply button, so filterItems exists before
 * the adapter is made. Row toggles come back through onFilterChanged, which updates the adapter
 * and keeps Select All in step. The apply button logs the enabled titles, sets result code 250
 * with the ids and tripId, and finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RidesFilterFragment extends BaseFragment4 implements View.OnClickListener, FilterDialogHelper.FilterItemListener {

    private RecyclerView recyclerView;
    private Button applyButton;
    private RidesFilterAdapter filterAdapter;

    private String tripId;
    private String userCompanyName;
    /**
     * Preset filter ids from the arguments, matched against each item's "id" ignoring case. When
     * null, markEnabledFilters does nothing and Select All starts off.
     */
    private ArrayList<String> enabledFilterIds;
    /**
     * The same list is given to the adapter as its data. Each map has "title" and an "enable"
     * Boolean, which readers unbox without a null check, so every item must carry it. Items may
     * also have "id" and "desc", and config items unavailable to the user also get "disable".
     */
    private List<Map<String, Object>> filterItems;
    private View rootView;
    private Activity activity;

    private void readArguments() {
        Bundle args = getArguments();
        // A missing bundle leaves tripId, userCompanyName and enabledFilterIds null.
        if(args != null){
            tripId = args.getString("tripId");
            userCompanyName = args.getString("currentUserCompanyName");
            enabledFilterIds = args.getStringArrayList("enableFilterList");
        }

    }

    /**
     * Must run after markEnabledFilters: Select All starts on only when preset ids switched on
     * every filter available to the user.
     */
    private void addSelectAllItem() {
        // add Select All Filter
        Map<String, Object> item = new HashMap<>();
        item.put("title", "Select All");
        // Select All has no "id" key, so other code recognizes it only by its title, compared
        // ignoring case.
        item.put("enable", false);

        // Checks each available filter, so duplicate preset ids cannot stand in for missing ones.
        if (enabledFilterIds != null && filterItems != null && allAvailableFiltersEnabled()) {
            item.put("enable", true);

            // enable all available filterItems too
            for (Map<String, Object> filterItem : filterItems) {
                // Filters unavailable to the user stay off even when Select All starts on.
                if (isFilterEnabledForUser(filterItem)) {
                    filterItem.put("enable", true);
                }
            }
        }

        // After loadFilters, filterItems is non-null, so when called from initData the item is
        // always inserted as the first row.
        if (filterItems != null)
            filterItems.add(0, item);
    }

    /**
     * Returns true only if at least one item is available to the user and every available item has
     * "enable" equal to Boolean.TRUE. Example: friends on, and organization off but unavailable
     * because there is no company name; organization is skipped and the result is true. With no
     * available items the result is false.
     */
    private boolean allAvailableFiltersEnabled() {
        boolean found = false;
        for (Map<String, Object> filterItem : filterItems) {
            if (isFilterEnabledForUser(filterItem)) {
                if (!Boolean.TRUE.equals(filterItem.get("enable"))) {
                    return false;
                }
                found = true;
            }
        }
        return found;
    }

    /**
     * Returns the config's list object itself, or null when the config, its ridesFilterConfig map
     * or that map's filterList is missing. The unchecked casts throw ClassCastException if a value
     * is not a Map or List.
     */
    private List<Map<String, Object>> loadFilterList() {
        Map<String, Object> config = AppConfigStore.getInstance().getConfig();
        if (config != null) {
            Map<String, Object> filters = (Map<String, Object>) config.get("ridesFilterConfig");

            if (filters != null) {
                List<Map<String, Object>> filterList = (List<Map<String, Object>>) filters.get("filterList");

                if (filterList != null) {
                    // Reset the enable state and mark filters not available to the user as disabled
                    for (Map<String, Object> filterItem : filterList) {
                        boolean enable = isFilterEnabledForUser(filterItem);
                        // Every item starts off, whatever it held before, so preset ids applied
                        // later are the only source of the first selection.
                        filterItem.put("enable", false);
                        if (!enable) {
                            filterItem.put("disable", true);
                        } else {
                            // Available filters lose any earlier "disable" mark, so the key is
                            // present only on unavailable items.
                            filterItem.remove("disable");
                        }
                    }
                }
                // Also returns null when filters has no filterList, which loadFilters handles like
                // a missing config.
                return filterList;
            }
        }
        return null;
    }

    private void initData() {
        // markEnabledFilters needs the preset ids from readArguments and the items from
        // loadFilters, so these steps cannot be reordered.
        readArguments();
        loadFilters();
        markEnabledFilters();
        addSelectAllItem();
    }

    private void attachClickListener() {
        applyButton.setOnClickListener(this);
    }

    private void createAdapter() {
        if (activity != null) {
            // Passes filterItems, built in onCreate, as the adapter's data and this fragment as
            // its item listener.
            filterAdapter = new RidesFilterAdapter(recyclerView, filterItems, this);
        }
    }

    private void setupRecyclerView() {
        if (activity != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity,
                    LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(filterAdapter);
            // Fixed size tells RecyclerView that item changes do not resize the view itself.
            // Nested scrolling is turned off as well.
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
        }
    }

    private void setupListeners() {
        attachClickListener();
    }


    private void findViews() {
        // Needs rootView, so it runs only from initViews after inflation.
        recyclerView = rootView.findViewById(R.id.filter_recycler_view);
        applyButton = rootView.findViewById(R.id.apply_btn);
    }

    private void initViews() {
        findViews();
        createAdapter();
        setupRecyclerView();
        setupListeners();
    }

    private boolean isFilterEnabledForUser(Map<String, Object> filterItem) {
        // Only an id equal to "organization", ignoring case, can be unavailable, and it needs a
        // non-empty userCompanyName. Any other id, or a missing one, counts as available. Example:
        // "Organization" with userCompanyName "" gives false, and "friends" gives true.
        String filterId = (String) filterItem.get("id");
        boolean enable;

        if (filterId != null && filterId.equalsIgnoreCase("organization")) {
            if (userCompanyName != null && ((userCompanyName != null) && (userCompanyName.length() != 0))) {
                // user has a company name
                enable = true;
            } else {
                // user has no company name
                enable = false;
            }
        } else {
            enable = true;
        }
        return enable;
    }

    private void addFriendsItem() {
        // add Friends Filter
        filterItems = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("id", "friends");
        map.put("title", "Friends");
        map.put("desc", "People you did rides with in past");
        map.put("enable", false);

        filterItems.add(map);
    }

    private void trackFilterApplied() {
        // iterate through filter list to prepare filtered list
        ArrayList<String> filteredList = getFilteredTitles();

        Map<String, Object> map = new HashMap<>();
        map.put("FilteredList", filteredList);

        Analytics.getInstance().logEvent("Ride Filter Applied", map);
    }

    private void loadFilters() {
        // Build Filters list using filterList key inside appconfig
        List<Map<String, Object>> filterList = loadFilterList();

        if (filterList != null) {
            // A new list that holds the same map objects as the config list, so later "enable"
            // changes through these items also change those maps.
            filterItems = new ArrayList<>();
            filterItems.addAll(filterList);
        }

        // filter items could be null if filter list key was absent inside config or not loaded
        if (filterItems == null) {
            addFriendsItem();
        }
    }

    private void markEnabledFilters() {
        if (enabledFilterIds != null) {
            // For each preset id, switches on the first item whose id matches ignoring case.
            // Unknown ids are ignored, and duplicates re-mark the same item. Availability is not
            // checked, so a preset "organization" is switched on even without a company name.
            for (String enableFilterId : enabledFilterIds) {
                for (Map<String, Object> item : filterItems) {
                    String filterId = (String) item.get("id");
                    if (filterId != null && filterId.equalsIgnoreCase(enableFilterId)) {
                        item.put("enable", true);
                        break;
                    }
                }
            }
        }
    }

    private void updateSelectAllState() {
        // decide whether SelectAll filter is completely disable or enable/disable
        boolean emptyFiltersForCurrentUser = false;
        // The first loop ends true only if no available item is off and at least one
        // non-Select-All item was seen. The second loop ends true only if no item is both on and
        // available. If neither holds, the selection is mixed and the adapter is left alone.
        // Example: friends on, and organization off but available; the first loop breaks false,
        // the second breaks false, and no adapter call is made.
        boolean completeFiltersForCurrentUser = false;

        if (filterItems != null) {
            for (Map<String, Object> filterItem : filterItems) {
                String filterTitle = (String) filterItem.get("title");
                boolean enable = (boolean) filterItem.get("enable");
                boolean enableForUser = isFilterEnabledForUser(filterItem);

                // ignore Select All Filter for calculations
                if (filterTitle != null && filterTitle.equalsIgnoreCase("select all")) {
                    continue;
                }

                if ((enable == false) && (enableForUser == true)) {
                    // there are filterItems which are not enabled but can be enabled for the current user
                    completeFiltersForCurrentUser = false;
                    break;
                }
                completeFiltersForCurrentUser = true;

            }

            for (Map<String, Object> filterItem : filterItems) {
                String filterTitle = (String) filterItem.get("title");
                boolean enable = (boolean) filterItem.get("enable");
                boolean enableForUser = isFilterEnabledForUser(filterItem);

                // ignore Select All Filter for calculations
                if (filterTitle != null && filterTitle.equalsIgnoreCase("select all")) {
                    continue;
                }

                if ((enable == true) && (enableForUser == true)) {
                    // there are filterItems which are enabled and available for the current user
                    emptyFiltersForCurrentUser = false;
                    break;
                }
                emptyFiltersForCurrentUser = true;

            }
        }

        // Full coverage wins: when every available filter is on, selectAll runs even if the empty
        // flag is also true.
        if (completeFiltersForCurrentUser) {
            // enable Select All filter
            filterAdapter.selectAll();
        } else if (emptyFiltersForCurrentUser) {
            // disable Select All filter
            filterAdapter.deselectAll();
        }
    }

    /**
     * Called when a row toggles. Changes that arrive while the RecyclerView is computing layout
     * are dropped, not deferred. A null item or a null title does nothing.
     */
    @Override
    public void onFilterChanged(Map<String, Object> item, boolean status) {
        // check if normal/select all changed and update state accordingly
        if (item != null) {
            String title = (String) item.get("title");

            // data is only changed while the recyclerview is not computing its layout
            if (recyclerView != null && !recyclerView.isComputingLayout()) {
                if (title != null && title.equalsIgnoreCase("select all")) {
                    // Select All drives every row through the adapter and skips
                    // updateSelectAllState.
                    if (status == true) {
                        // enable all filterItems
                        filterAdapter.selectAll();
                    } else {
                        // disable all filterItems
                        filterAdapter.deselectAll();
                    }

                } else {
                    // change specific filter state and change select all state if required
                    if (title != null) {
                        if (status == true) {
                            filterAdapter.enableItem(item);

                        } else {
                            filterAdapter.disableItem(item);
                        }

                        // Recomputes Select All after each single change. For example, turning on
                        // the last available filter that was off makes every available item on, so
                        // the adapter's selectAll runs.
                        updateSelectAllState();
                    }
                }
            }
        }
    }

    public ArrayList<String> getFilteredIds(){
        // Collects, in list order, the ids of items whose "enable" is true and that have both an
        // id and a title. Select All has no id, so it never gets in. An enabled unavailable item,
        // such as a preset organization, is included.
        ArrayList<String> filterIds = new ArrayList<>();

        for(Map<String, Object> filterItem: filterItems){
            String id = (String) filterItem.get("id");
            String title = (String) filterItem.get("title");

            boolean enable = (boolean) filterItem.get("enable");
            if(enable == true){
                if(title != null && id != null) {
                    if (title.equalsIgnoreCase("select all")) {
                        // ignore Select All filter
                        continue;
                    }

                    filterIds.add(id);
                }
            }
        }
        return filterIds;
    }

    public ArrayList<String> getFilteredTitles(){
        // Same walk as getFilteredIds, but only a title is needed, so an enabled item without an
        // id is still listed.
        ArrayList<String> filteredTitles = new ArrayList<>();

        for(Map<String, Object> filterItem: filterItems){
            String id = (String) filterItem.get("id");
            String title = (String) filterItem.get("title");

            boolean enable = (boolean) filterItem.get("enable");
            if(enable == true){
                if (title != null) {
                    if (title.equalsIgnoreCase("select all")) {
                        // ignore Select All filter
                        continue;
                    }

                    filteredTitles.add(title);
                }
            }
        }
        return filteredTitles;

    }

    public void refreshAdapter(){
        // Delegates to the adapter's deselectAll, and does nothing while filterAdapter is null.
        if (filterAdapter != null) {
            filterAdapter.deselectAll();

        }
    }

    private void applyFilterAndFinish() {
        if (activity != null) {
            Intent data = new Intent();
            // Result code 250. The extras are "filteredList" with the ids from getFilteredIds,
            // "isFilterApply" set to true, and "tripId" from the arguments.
            activity.setResult(250, data);
            // send selected filter ids to previous activity
            ArrayList<String> selectedFilters = getFilteredIds();
            data.putStringArrayListExtra("filteredList", selectedFilters);
            data.putExtra("isFilterApply", true);
            data.putExtra("tripId", tripId);
            activity.finish();
        }
    }

    @Override
    public void onClick(final View view) {
        final int clickedViewId = view.getId();

        // disable click until it is re-enabled below
        view.setClickable(false);

        // Because the view stays unclickable for 800 ms, a second tap in that window does nothing,
        // so logging and finishing run once per press.
        if (clickedViewId == R.id.apply_btn) {
            // track apply filter
            trackFilterApplied();

            applyFilterAndFinish();
        }

        // enable click again after 800 ms
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, 800);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity is captured before any views exist. If it is null, createAdapter,
        // setupRecyclerView and applyFilterAndFinish all do nothing.
        activity = getActivity();
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container. initViews needs rootView set first and uses
        // filterItems built in onCreate.
        rootView = inflater.inflate(R.layout.fragment_rides_filter_v2, container, false);
        initViews();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
