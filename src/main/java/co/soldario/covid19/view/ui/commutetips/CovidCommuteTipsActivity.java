/*
 * Shows the commute tips fragment in its container right after inflating the data-bound layout. It
 * also replaces the default back behaviour with a double-press exit: a first press shows a toast
 * and opens a two-second window, and a second press inside that window closes the activities of
 * the task through finishAffinity.
 */
package co.soldario.covid19.view.ui.commutetips;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import co.soldario.R;
import co.soldario.activity.BaseAppCompatActivity;

import unnamed.AppUtils;
import unnamed.CovidCommuteTipsFragment;

public class CovidCommuteTipsActivity extends BaseAppCompatActivity {


    /**
     * True only in the two seconds after a first back press; the delayed runnable in
     * handleBackPress clears it.
     */
    private boolean backPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        androidx.databinding.DataBindingUtil.setContentView(CovidCommuteTipsActivity.this, R.layout.activity_covid_commute_tips);
        init();
        registerBackCallback();
    }

    private void registerBackCallback() {
        androidx.activity.OnBackPressedCallback callback = new androidx.activity.OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPress();
            }
        };
        // Passing this activity as lifecycle owner ties the callback to it, and because the
        // callback is created enabled it receives every back press while the activity is started.
        getOnBackPressedDispatcher().addCallback(this, callback);
    }


    /**
     * This method is responsible for handling back press after press twice.
     */
    private void handleBackPress() {
        // Second press inside the window closes through ActivityCompat.finishAffinity.
        if (backPressedOnce) {
            androidx.core.app.ActivityCompat.finishAffinity(CovidCommuteTipsActivity.this);
            return;
        }

        this.backPressedOnce = true;
        AppUtils.showToast("Press again to close soldaRio");

        // Example: presses at 0 s and 1.5 s close the app, while presses at 0 s and 2.5 s show the
        // toast twice, because the flag was reset at 2 s.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }

    /**
     * This method is responsible for showing Tips Fragment.
     */
    private void showTipsFragment() {
        Fragment tipsFragment = new CovidCommuteTipsFragment();
        // A freshly constructed fragment is never added yet, so only the finishing check can skip
        // the commit; commitNowAllowingStateLoss applies the replace synchronously.
        if (!isFinishing() && !tipsFragment.isAdded()) {
            getSupportFragmentManager()
                    .beginTransaction().replace(R.id.covid_commute_container, tipsFragment)
                    .commitNowAllowingStateLoss();
        }
    }

    /**
     * This method initialize Tips Fragment.
     */
    private void init() {
        showTipsFragment();
    }
}
