package co.soldario.slocal.notification.view.ui;

import android.os.Bundle;

import co.soldario.R;
import co.soldario.activity.BaseAppCompatActivity;

import unnamed.NotificationFragment;

/**
 * Hosts a single NotificationFragment in R.id.notification_container; the activity itself holds no
 * other state.
 */
public class SLocalNotificationActivity extends BaseAppCompatActivity {
    private NotificationFragment notificationFragment;

    private void addNotificationFragment() {
        if (notificationFragment == null) {
            notificationFragment = (NotificationFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.notification_container);
        }
        if (notificationFragment == null) {
            notificationFragment = new NotificationFragment();
        }

        // The fragment is only committed when not already added, so calling this twice does not
        // stack a second copy.
        if (!notificationFragment.isAdded()) {
            Bundle bundle = new Bundle();
            notificationFragment.setArguments(bundle);
            // Committing a transaction while the activity is finishing is skipped so no fragment
            // is attached to a closing screen.
            if (!isFinishing()) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.notification_container, notificationFragment)
                        .disallowAddToBackStack().commitNowAllowingStateLoss();
            }
        }
    }

    private void init() {
        addNotificationFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slocal_notification);

        init();
    }
}
