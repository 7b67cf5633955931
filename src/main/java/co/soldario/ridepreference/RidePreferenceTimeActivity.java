package co.soldario.ridepreference;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import co.soldario.R;
import co.soldario.activity.BaseAppCompatActivity;
import unnamed.RidePreferenceTimeFragment;

/**
 * Hosts RidePreferenceTimeFragment (daily start and return times) for the ride preference
 * "ridePreferenceId"; "isScreenCalledFromMenu" is handed on. The fragment sets the result.
 */
public class RidePreferenceTimeActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ride_preference);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        toolbar.setTitle(R.string.title_commute_times);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (savedInstanceState == null) {
            RidePreferenceTimeFragment fragment = new RidePreferenceTimeFragment();
            Bundle args = new Bundle();
            args.putString("ridePreferenceId", getIntent().getStringExtra("ridePreferenceId"));
            args.putBoolean("isScreenCalledFromMenu", getIntent().getBooleanExtra("isScreenCalledFromMenu", false));
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.home_container, fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
