package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.hilt.android.EntryPointAccessors;

import co.soldario.R;
import co.soldario.myrides.recurring.viewmodel.RecurringRideViewModel;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;

import java.util.List;

public class RecurringRideFragment extends BaseFragment {

    private SwipeRecyclerBinding binding;
    private RecurringRideViewModel viewModel;
    private RideListAdapter adapter;
    /**
     * The current user's profile, which is later handed to the view model.
     */
    private UserProfile currentUser;
    private CardVisibilityListener rideListener;
    private RefreshReceiver refreshReceiver;

    private void initCurrentUser() {
        currentUser = UserInformationHelper.getInstance().getCurrentUser();
    }
    /**
     * refresh repeat rides
     */
    private void refreshRides() {
        // The loading flag is raised first; the rides observer clears it after a load, and it is
        // cleared here when there is no connection.
        binding.setLoading(true);
        if (NetworkUtils.isConnected(activity))
            viewModel.fetchRecurringRides();
        else {
            binding.setLoading(false);
            StaticUtils.showShortToast("Please check internet connection !!");
        }
    }
    /**
     * Initialize & register required receivers
     */
    private void initialize() {
        // The receiver is registered once per fragment creation and unregistered in onDestroy.
        registerRefreshReceiver();
        //initialize current user
        initCurrentUser();
    }
    /**
     * Setup Swipe to refresh on views
     */
    private void setupRefresh(){
        setupSwipeToRefresh();
    }

    /**
     * Reacts to the "localRefreshRecurringRides" local broadcast by reloading the ride list.
     */
    private class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger3.log("RecurringRideFragment","RefreshEventReceiver broadcast received");
            // This touches the binding and the view model, which are only set once the view
            // exists; a broadcast arriving earlier would hit null fields.
            refreshRides();
        }
    }

    /**
     * Method to register refresh receiver
     */
    private void registerRefreshReceiver() {
        refreshReceiver = new RefreshReceiver();
        LocalBroadcastManager.getInstance(activity).registerReceiver(refreshReceiver, new IntentFilter("localRefreshRecurringRides"));
    }

    /**
     * Method to support refresh on swipe to refresh.
     */
    private void setupSwipeToRefresh() {
        binding.swipeRefresh.setOnRefreshListener(this::onSwipeRefresh);
    }

    private void onSwipeRefresh() {
        if (NetworkUtils.isConnected(activity)){
            // The swipe indicator is switched on explicitly and is cleared only when new rides
            // arrive in the observer.
            binding.swipeRefresh.setRefreshing(true);
            viewModel.fetchRecurringRides();
        }else {
            binding.swipeRefresh.setRefreshing(false);
            StaticUtils.showShortToast("Please check internet connection !!");
        }

    }

    public void setRideListener(CardVisibilityListener listener) {
        rideListener = listener;
    }

    /**
     * Notify the listener of the selected ride
     *
     * @param item selected ride
     */
    private void notifyRideSelected(RideInfo item) {
        // With no listener set, selections are silently dropped.
        if (rideListener != null)
            rideListener.onItemSelected(item);
    }

    private void observeRides(RecurringRideViewModel model) {
        model.getRides().observe(getViewLifecycleOwner(), new Observer<List<RideInfo>>() {
            @Override
            public void onChanged(List<RideInfo> rideInfos) {
                // A null emission leaves the loading state and refresh indicator untouched, so
                // they stay visible until a non-null list arrives.
                if (rideInfos == null)
                    return;
                binding.setLoading(false);
                binding.swipeRefresh.setRefreshing(false);
                adapter.setRides(rideInfos);
            }
        });
    }

    private void setupAdapter() {
        adapter = new RideListAdapter();
        adapter.setItemListener(ridesListener);
    }

    private void setupEmptyState() {
    }

    private final RideItemListener ridesListener = new RideItemListener() {
        @Override
        public void bindItemView(View itemView, RideInfo info, boolean isSelected) {
            // Every bind of an item view with a connection pushes that item's selection state to
            // the view model, not only user toggles.
            if (NetworkUtils.isConnected(activity))
                updateRide(info, isSelected);
            else
                StaticUtils.showShortToast("Please connect to internet");
        }

        @Override
        public void onItemClicked(RideInfo item) {
            notifyRideSelected(item);
        }
    };

    /**
     * When selection state of a ride changes, calling this to change the selection state of the ride at repository
     */
    private void updateRide(RideInfo info, boolean isSelected) {
        if (NetworkUtils.isConnected(activity))
            viewModel.updateRide(info, isSelected);
        else
            StaticUtils.showShortToast("Please check internet connection !!");
    }

    @Override
    @AddTrace(name = "Recurring_F_onCreate")
    public void onCreate(Bundle savedInstanceState) {
        // This manual trace duplicates the one recorded by the annotation, so each callback is
        // measured twice.
        Trace trace = FirebasePerformance.startTrace("Recurring_F_onCreate");
        super.onCreate(savedInstanceState);
        initialize();
        trace.stop();
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }

    @AddTrace(name = "Recurring_F_onCreateView")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Trace trace = FirebasePerformance.startTrace("Recurring_F_onCreateView");
        // The binding must exist before setupRefresh, which attaches the swipe listener to it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_repeat_rides, container, false);
        binding.setLoading(true);
        setupRefresh();
        View v = binding.getRoot();
        trace.stop();
        return v;
    }

    /** The view model takes the rides client; the host (MyRidesActivity) is no Hilt activity, so it comes from the app graph. */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ApiClient apiClient = EntryPointAccessors.fromApplication(requireContext(), AppGraph.class).apiClient();
        return new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new RecurringRideViewModel(new RecurringRideRepository(apiClient));
            }
        };
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to this fragment, so it survives view recreation while the
        // fragment lives.
        viewModel = new ViewModelProvider(this).get(RecurringRideViewModel.class);
        // The user must be set before refreshRides, which asks the view model to fetch its rides.
        viewModel.setUser(currentUser);
        binding.setLoading(true);
        setupAdapter();
        // The adapter must be attached before observing rides so the first emission has somewhere
        // to go.
        binding.recyclerView.setAdapter(adapter);
        setupEmptyState();
        // The load is started before the observer is attached; any value it has already produced
        // is still delivered when observation begins.
        refreshRides();
        observeRides(viewModel);
    }
}
