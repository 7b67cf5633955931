/*
 * Hosts a user feed detail fragment, forwarding two string extras from the launching intent into
 * its arguments: the user model key and the notification data. A fragment found in the container
 * after recreation is reused, and arguments are set only on one not yet added.
 */
package co.soldario.slocal.feed.businessfeed.usersfeed.view.ui;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import co.soldario.R;
import co.soldario.activity.BaseAppCompatActivity;

import unnamed.UsersFeedDetailBinding;
import unnamed.UsersFeedDetailFragment;

public class UsersFeedDetailActivity extends BaseAppCompatActivity {
    UsersFeedDetailBinding binding;
    private UsersFeedDetailFragment detailFragment;

    private void addDetailFragment() {
        // Caches the fragment, preferring one restored into the container over a new instance.
        if (detailFragment == null) {
            Fragment restored = getSupportFragmentManager().findFragmentById(R.id.users_feed_detail_container);
            detailFragment = restored instanceof UsersFeedDetailFragment ? (UsersFeedDetailFragment) restored : new UsersFeedDetailFragment();
        }
        // A restored fragment is already added and keeps the arguments it was saved with; only a
        // new one gets fresh arguments. A missing extra is stored as a null string.
        if (!detailFragment.isAdded()) {
            Bundle args = new Bundle();
            String notificationData = getIntent().getStringExtra("notificationData");
            args.putString("UserUIModelKey", getIntent().getStringExtra("UserUIModelKey"));
            args.putString("notificationData", notificationData);
            detailFragment.setArguments(args);
            if (!isFinishing()) {
                // Attached synchronously with no back stack entry, and skipped once the activity
                // is finishing.
                getSupportFragmentManager().beginTransaction().add(R.id.users_feed_detail_container, detailFragment).disallowAddToBackStack().commitNowAllowingStateLoss();
            }

        }
    }

    private void init() {
        addDetailFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_users_feed_detail);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_users_feed_detail);
        init();
    }
}
