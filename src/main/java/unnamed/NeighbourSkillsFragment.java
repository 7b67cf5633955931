/*
 * Shows a layout with one action button, logs an analytics event when it is tapped and passes the
 * tap to an outside listener. onCreateView inflates the layout and stores the binding.
 * onViewCreated then attaches the click handler to that binding.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import co.soldario.R;

public class NeighbourSkillsFragment extends BaseFragment4 implements NeighbourSkillsView {

    private NeighbourSkillsBinding binding;
    private OnMeetPeopleListener listener;

    private void bindClickListeners() {
        binding.actionButton.setOnClickListener(this::onMeetPeopleClicked);
    }

    /**
     * The tap handler calls the listener without a null check, so setListener must run before the
     * button can be tapped.
     */
    private void onMeetPeopleClicked(View view) {
        Analytics.getInstance().logEventWithJson("Tap_Smeet_Meet_People_Button", null);
        listener.onMeetPeople();
    }

    public void setListener(OnMeetPeopleListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_neighbour_skills, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Click wiring happens here rather than in onCreateView, after the binding field has been
        // set.
        super.onViewCreated(view, savedInstanceState);
        bindClickListeners();
        Logger3.info("SkillFragment", "#### onViewCreated Called #####");
    }

    public interface OnMeetPeopleListener {
        void onMeetPeople();
    }
}
