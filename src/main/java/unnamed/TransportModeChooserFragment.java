package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import co.soldario.R;

/**
 * Lists the travel options of a trip (carpool, cabpool, bikepool...) inside the transport-mode
 * chooser (TransportModeChooserMasterFragment). Tapping an available option posts its tag through TmcViewModel, which the
 * chooser turns into a fare request; new options posted there replace the list.
 */
public class TransportModeChooserFragment extends Fragment {
    private RideDateGroup options;
    private TmcViewModel tmcViewModel;
    private LinearLayout list;

    public TransportModeChooserFragment() {
    }

    public TransportModeChooserFragment(RideDateGroup options) {
        this.options = options;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = FragmentTransportModeChooserBinding.inflate(inflater, container, false).getRoot();
        list = (LinearLayout) root;
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tmcViewModel = new ViewModelProvider(requireActivity()).get(TmcViewModel.class);
        if (options != null) tmcViewModel.setTmcData(options);
        tmcViewModel.getTmcData().observe(getViewLifecycleOwner(), group -> {
            options = group;
            showOptions();
        });
        showOptions();
    }

    private void showOptions() {
        list.removeAllViews();
        if (options == null || options.getTransportModeItems() == null) return;
        for (LoadingState item : options.getTransportModeItems()) {
            TextView row = new TextView(requireContext());
            row.setPadding(32, 24, 32, 24);
            row.setText(item.getSubtitle() == null ? item.getTitle() : item.getTitle() + "\n" + item.getSubtitle());
            boolean clickable = options.isItemClickable() && item.isAvailable();
            row.setEnabled(clickable);
            row.setTextColor(getResources().getColor(clickable ? R.color.black : R.color.tmc_mode_unavailable, null));
            if (clickable) row.setOnClickListener(v -> onOptionTapped(item));
            list.addView(row);
        }
    }

    private void onOptionTapped(LoadingState item) {
        String event = item.getTag() == null ? null : tmcViewModel.getTmcTapEvent(item.getTag(), false);
        if (event != null) Analytics.getInstance().track(event, null);
        tmcViewModel.postEvent(item.getTag());
    }
}
