/*
 * Settings fragment that shows one of two visibility messages depending on a toggle. onCreateView
 * inflates the layout, finds the views and registers this fragment as the toggle's check listener.
 * Check changes and each resume rewrite the message, and onResume also logs an analytics event.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import co.soldario.R;

public class ClosedGroupSettingsFragment extends BaseFragment3 implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private View rootView;
    private ToggleButton visibilityToggle;
    private TextView visibilityMessage;
    private View progressBar;

    /**
     * Needs rootView, so it can run only after onCreateView has inflated the layout.
     */
    private void findViews() {
        visibilityToggle = rootView.findViewById(R.id.toggleVisibility);
        visibilityMessage = rootView.findViewById(R.id.txt_group_visibilty_message);
    }

    private void registerListeners() {
        visibilityToggle.setOnCheckedChangeListener(this);
    }

    /**
     * Reads the toggle itself rather than a stored value: checked shows the restricted message and
     * unchecked shows the open one.
     */
    private void  updateVisibilityMessage(){
        if(visibilityToggle.isChecked()){
            visibilityMessage.setText("People outside your company will not be able to find your rides.");
        } else {
            visibilityMessage.setText("All Poolmate users can see your rides");
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Compares by identity, so a change from any other button passed here leaves the message
        // alone.
        if (buttonView == visibilityToggle) {
            updateVisibilityMessage();
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_setting, container, false);
        progressBar = rootView.findViewById(R.id.settingProgressBar);
        activity = getActivity();
        findViews();
        registerListeners();
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        Analytics.getInstance().logEventWithJson("ClosedGroup Settings Screen Opened", null);
        // Refreshing on every resume keeps the message in line with the toggle even when no check
        // event fired.
        updateVisibilityMessage();
    }
}
