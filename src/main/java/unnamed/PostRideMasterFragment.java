package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.io.Serializable;

import co.soldario.R;
import co.soldario.countrymanager.us.search.route.view.SearchRouteUSActivity;

/**
 * US post-ride card on the home screen: shows the start card (PostRideFragment); tapping its
 * address opens the route search, and the chosen route and date go to the ride-type step
 * (PostRideInitialFragment). That step hands back to the start card when it is done or left.
 */
public class PostRideMasterFragment extends Fragment implements VisibilityListener, ActionCallback {
    private static final int ROUTE_RESULT = 300;

    private final ActivityResultLauncher<Intent> routeLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                Intent data = result.getData();
                if (result.getResultCode() == ROUTE_RESULT && data != null) {
                    showRideTypes(data.getStringExtra("routeInformation"), data.getSerializableExtra("selectedDate"));
                }
            });

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return PostRideMasterFragmentBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null) showStartCard();
    }

    private MapEventListener mapEventListener;

    /** The home map that draws what the ride-type step reports. */
    public void setMapEventListener(MapEventListener mapEventListener) {
        this.mapEventListener = mapEventListener;
    }

    private void showStartCard() {
        PostRideFragment start = new PostRideFragment();
        start.setCallback(this);
        start.setNavigator(this);
        getChildFragmentManager().beginTransaction().replace(R.id.post_ride_container, start).commitAllowingStateLoss();
    }

    private void showRideTypes(String routeInformation, Serializable selectedDate) {
        PostRideInitialFragment rideTypes = new PostRideInitialFragment();
        Bundle args = new Bundle();
        args.putString("routeInformation", routeInformation);
        args.putSerializable("selectedDate", selectedDate);
        rideTypes.setArguments(args);
        rideTypes.setNavigator(this);
        rideTypes.setMapController(mapEventListener);
        getChildFragmentManager().beginTransaction().replace(R.id.post_ride_container, rideTypes).commitAllowingStateLoss();
    }

    /** The start card is shown. */
    @Override
    public void onShow() {
    }

    /** The start card's address was tapped: the route search opens. */
    @Override
    public void onHide() {
        Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, SearchRouteUSActivity.class);
        intent.putExtra("origin", "post_ride");
        routeLauncher.launch(intent);
    }

    /** The ride-type step is finished (or left with back). */
    @Override
    public void onSuccess() {
        showStartCard();
    }

    /** The ride-type step was left for another flow. */
    @Override
    public void onFailure() {
        showStartCard();
    }
}
