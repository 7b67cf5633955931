/*
 * Shows onboarding full screen. onCreate sets the data-bound layout, then init sets the window's
 * fullscreen flag, logs an Onboarding_Screen_Open analytics event with no params, and places a new
 * OnboardingFragment in onboarding_container. onDestroy clears the fullscreen flag.
 */
package co.soldario.onboardingslider.view.ui;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import co.soldario.R;
import co.soldario.activity.BaseAppCompatActivity;

import unnamed.Analytics;
import unnamed.OnboardingFragment;

/**
 * Activity to display onboarding screens to user
 */
public class OnboardingActivity extends BaseAppCompatActivity {

    /***
     * Function to add appropriate onboarding fragment
     */
    private void showOnboardingFragment() {
        Fragment onboardingSelectionFragment = new OnboardingFragment();
        // The fragment was just created, so isAdded() is false here and only isFinishing() can
        // skip the commit; the synchronous commit still goes through after state is saved.
        if (!isFinishing() && !onboardingSelectionFragment.isAdded()) {
            getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.onboarding_container, onboardingSelectionFragment)
                .commitNowAllowingStateLoss();
        }
    }

    /**
     * Util to log onboarding screen open event
     */
    private void logScreenOpened() {
        Analytics.getInstance().logEventWithJson("Onboarding_Screen_Open", null);
    }

    /***
     * Function to initialise activity
     */
    private void init() {
        // Make full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        logScreenOpened();
        showOnboardingFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the layout before init() so that onboarding_container exists when the fragment is
        // committed; the returned binding is not kept.
        DataBindingUtil
            .setContentView(this, R.layout.activity_onboarding);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clear full screen flags
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
