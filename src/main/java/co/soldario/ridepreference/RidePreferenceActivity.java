package co.soldario.ridepreference;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import co.soldario.R;
import co.soldario.activity.BaseAppCompatActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.RidePreferenceActivityInjector;
import unnamed.RidePreferenceFragment;

/**
 * Hosts RidePreferenceFragment, where the user edits the commute route. "origin" tells whether
 * it was opened from the menu ("menu_ride_preference"); results of the screens it opens go back
 * to the fragment. The graph injects it (its fragment takes its component from here).
 */
public class RidePreferenceActivity extends BaseAppCompatActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private boolean injected;

    public RidePreferenceActivity() {
        addOnContextAvailableListener((Context context) -> inject());
    }

    private void inject() {
        if (!injected) {
            injected = true;
            ((RidePreferenceActivityInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (this) {
                if (componentManager == null) componentManager = new ActivityComponentManager(this);
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ride_preference);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        toolbar.setTitle(R.string.title_ride_preference);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (savedInstanceState == null) {
            RidePreferenceFragment fragment = new RidePreferenceFragment();
            Bundle args = new Bundle();
            args.putBoolean("isScreenCalledFromMenu", "menu_ride_preference".equals(getIntent().getStringExtra("origin")));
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
