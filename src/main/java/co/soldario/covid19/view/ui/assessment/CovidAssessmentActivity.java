package co.soldario.covid19.view.ui.assessment;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import co.soldario.R;
import co.soldario.activity.BaseAppCompatActivity;

import unnamed.PreferenceStore;
import unnamed.AppUtils;
import unnamed.CovidQuestionFragment;

/**
 * Hosts the assessment question flow; opening it records the time it was last shown.
 */
public class CovidAssessmentActivity extends BaseAppCompatActivity {


    private boolean backPressedOnce = false;


    /**
     * This method is responsible for handling back press.
     */
    private void registerBackCallback() {
        androidx.activity.OnBackPressedCallback callback = new androidx.activity.OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPress();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }


    /**
     * This method is responsible for Initiate Assessment.
     */
    private void initAssessment() {
        // With the "isIndustryNavigation" extra present, no question fragment is added and no back
        // callback is registered, so back falls through to the default behaviour.
        if (!getIntent().hasExtra("isIndustryNavigation")) {
            showAssessmentFragment();
            registerBackCallback();
        }
    }

    /**
     * This method is responsible for handling back press after press twice.
     */
    private void handleBackPress() {
        // A second back press within the two second window ends the activity through
        // ActivityCompat.finishAffinity instead of showing the toast again.
        if (backPressedOnce) {
            androidx.core.app.ActivityCompat.finishAffinity(CovidAssessmentActivity.this);
            return;
        }

        this.backPressedOnce = true;
        AppUtils.showToast("Press again to close soldaRio");

        // The flag resets 2000 ms after the first press, so two presses must land within two
        // seconds to close.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }

    /**
     * This method is responsible for showing Assessment Fragment.
     */
    private void showAssessmentFragment() {
        Fragment assessmentFragment = new CovidQuestionFragment();
        // The fragment is created just above, so the isAdded check is always false here; only the
        // finishing check can skip the transaction.
        if (!isFinishing() && !assessmentFragment.isAdded()) {
            getSupportFragmentManager()
                    .beginTransaction().replace(R.id.question_container, assessmentFragment)
                    .commitNowAllowingStateLoss();
        }
    }

    /**
     * This Method is responsible for store time.
     */
    private void saveLastVisibleTime() {
        // Written on every onCreate, including recreation after a configuration change, so the
        // stored time moves forward each time.
        PreferenceStore.getInstance().putLong("covidLastVisibleTime", System.currentTimeMillis());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_covid_assessment);
        initAssessment();
        saveLastVisibleTime();
    }


}
