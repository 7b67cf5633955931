package unnamed;

import android.os.Bundle;

import co.soldario.R;
import co.soldario.activity.BaseAppCompatActivity;

/** Settings screen (layout activity_settings) that hosts the closed-group visibility setting. */
public class ClosedGroupSettingsActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.settings_container, new ClosedGroupSettingsFragment()).commitNow();
        }
    }
}
