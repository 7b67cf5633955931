/*
 * Entry screen of the COVID flow. It hosts a DeclarationFragment built from the "introduction"
 * declaration data, logs an introduction view event, and handles back with a double-press exit.
 * When the fragment reports the "introduction" action, it starts CovidAssessmentActivity and
 * finishes itself, so the assessment takes its place in the task.
 */
package co.soldario.covid19.view.ui.introduction;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import co.soldario.R;
import co.soldario.activity.BaseAppCompatActivity;
import co.soldario.covid19.view.ui.assessment.CovidAssessmentActivity;

import unnamed.Analytics;
import unnamed.AppUtils;
import unnamed.DeclarationActionListener;
import unnamed.DeclarationData;
import unnamed.DeclarationDataFactory;
import unnamed.DeclarationFragment;

public class CovidIntroductionActivity extends BaseAppCompatActivity implements DeclarationActionListener {

    /**
     * Set by a first back press and cleared by a delayed runnable two seconds later; while it is
     * true, the next back press closes the task's activities through finishAffinity.
     */
    private boolean backPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_covid_introduction);
        showDeclaration();
        logIntroView();
        registerBackCallback();
    }

    private void registerBackCallback() {
        androidx.activity.OnBackPressedCallback backCallback = new androidx.activity.OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPress();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }


    /**
     * This method is responsible for handling back press after press twice.
     */
    private void handleBackPress() {
        // Second press inside the window closes through ActivityCompat.finishAffinity.
        if (backPressedOnce) {
            androidx.core.app.ActivityCompat.finishAffinity(CovidIntroductionActivity.this);
            return;
        }

        this.backPressedOnce = true;
        AppUtils.showToast("Press again to close soldaRio");

        // The Handler is created on the thread running the back callback, which is the UI thread,
        // so the reset runs there too. Example: a second press at 1 s closes the app, but a second
        // press at 3 s only shows the toast again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }


    /**
     * This method is responsible for creating {@link DeclarationData} object
     */
    private DeclarationData createDeclarationData() {
        // The introduction declaration is always built with true as the third argument, unlike the
        // result screen, which passes its intent extra.
        return new DeclarationDataFactory()
                .create(this, "introduction", true);
    }


    /**
     * This method is responsible for sending Introduction tag to analytics.
     */
    private void logIntroView() {
        Analytics.getInstance().logEvent("Covid_Introduction_View", null);
    }

    /**
     * This method is responsible for showing Declaration Fragment.
     */
    private void showDeclaration() {
        DeclarationData declarationData = createDeclarationData();
        DeclarationFragment declarationFragment = new DeclarationFragment();
        declarationFragment.setDeclarationData(declarationData);
        // The activity itself receives the fragment's button action through onDeclarationAction.
        declarationFragment.setActionListener(CovidIntroductionActivity.this);
        showDeclarationFragment(declarationFragment);
    }

    /**
     * This method is responsible for adding Declaration Fragment To Activity.
     */
    private void showDeclarationFragment(DeclarationFragment declarationFragment) {
        if (!isFinishing()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.declaration_component, declarationFragment)
                    .commitNowAllowingStateLoss();
        }
    }

    @Override
    public void onDeclarationAction(String tagName) {
        // The comparison ignores case; a null, empty or different tag leaves the introduction
        // open.
        if (!TextUtils.isEmpty(tagName) && tagName.equalsIgnoreCase("introduction")) {
            Intent intent = new Intent(CovidIntroductionActivity.this, CovidAssessmentActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
