package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.EntryPointAccessors;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.soldario.myrides.other.viewmodel.OtherRidesViewModel;

import java.util.Map;

/**
 * The "other rides" tab of my rides: the user's past and cancelled rides, a page at a time from
 * OtherRidesViewModel; scrolling to the end loads the next page.
 */
public class OtherRidesFragment extends BaseFragment {

    private OtherRidesViewModel viewModel;
    private RideListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        return list;
    }

    /** The view model takes the rides client; the host (MyRidesActivity) is no Hilt activity, so it comes from the app graph. */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ApiClient apiClient = EntryPointAccessors.fromApplication(requireContext(), AppGraph.class).apiClient();
        return new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new OtherRidesViewModel(requireActivity().getApplication(), apiClient);
            }
        };
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView list = (RecyclerView) view;
        viewModel = new ViewModelProvider(this).get(OtherRidesViewModel.class);
        adapter = new RideListAdapter(viewModel.getRides(), list);
        adapter.setActivity(getActivity());
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    viewModel.fetchRides();
                }
            }
        });
        viewModel.getRidesLiveData().observe(getViewLifecycleOwner(), this::showPage);
        if (viewModel.getRides().isEmpty()) {
            viewModel.fetchRides();
        }
    }

    /** Loads the list again from its first page (after a ride was paid from a co-rider row). */
    public void refresh() {
        viewModel.reset();
        adapter.notifyDataSetChanged();
        viewModel.fetchRides();
    }

    private void showPage(Map<String, Object> page) {
        if (page == null) {
            return;
        }
        for (Object ride : page.values()) {
            // The last page comes again when a new view observes it; rides already held stay once.
            if (ride instanceof Map && !viewModel.getRides().contains(ride)) {
                viewModel.getRides().add((Map<String, Object>) ride);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
