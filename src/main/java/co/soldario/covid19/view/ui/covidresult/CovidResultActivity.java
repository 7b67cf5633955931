/*
 * Shows the outcome of the COVID assessment, taking pass or fail from the CovidAssessmentResult
 * singleton and hosting a DeclarationFragment built for the "covid_pass" or "covid_fail" tag.
 * onCreate must read the extras before calling updateCloseButton, because the declaration data is
 * built from covidResultData further down that call chain. A pass logs a pass event, hides the
 * close icon and shows the pass declaration. A fail logs a fail event, shows a close icon that
 * records the closed state and goes home, and shows the fail declaration. The fragment reports its
 * button action back through onDeclarationAction.
 */
package co.soldario.covid19.view.ui.covidresult;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import co.soldario.R;
import co.soldario.activity.BaseAppCompatActivity;
import co.soldario.home.HomeActivity;

import unnamed.ActivityCovidResultBinding;
import unnamed.Analytics;
import unnamed.AppUtils;
import unnamed.CovidAssessmentResult;
import unnamed.CovidResultState;
import unnamed.DeclarationActionListener;
import unnamed.DeclarationData;
import unnamed.DeclarationDataFactory;
import unnamed.DeclarationFragment;
import unnamed.ContactCallback;
import unnamed.ContactLauncher;
import unnamed.UserProfile;
import unnamed.UserRepository;

public class CovidResultActivity extends BaseAppCompatActivity implements DeclarationActionListener {

    /**
     * Value of the "COVID_RESULT_DATA" extra, false when the intent has no extras; it is passed
     * unchanged to DeclarationDataFactory for both the pass and the fail declaration.
     */
    private boolean covidResultData;
    private boolean backPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCovidResultBinding b = androidx.databinding.DataBindingUtil.setContentView(CovidResultActivity.this, R.layout.activity_covid_result);
        readResultExtras();

        boolean isFinalResultPass = CovidAssessmentResult.getInstance().isPassed();
        updateCloseButton(findViewById(R.id.ic_close), isFinalResultPass);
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
            // finishAffinity closes this activity together with the activities below it in the
            // current task that share its affinity.
            androidx.core.app.ActivityCompat.finishAffinity(CovidResultActivity.this);
            return;
        }

        this.backPressedOnce = true;
        AppUtils.showToast("Press again to close soldaRio");

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }


    /**
     * This method is responsible for reading the result data from the intent extras.
     */
    private void readResultExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getBoolean returns false when the key is absent from a non-null bundle.
            covidResultData = extras.getBoolean("COVID_RESULT_DATA");
        }
    }


    /**
     * This method is responsible for sending fails Event.
     */
    private void logFailView() {
        Analytics.getInstance().logEvent("Covid_Fail_View", null);
    }


    /**
     * This method is responsible for sending Pass event.
     */
    private void logPassView() {
        Analytics.getInstance().logEvent("Covid_Pass_View", null);
    }


    /**
     * This method is responsible for showing Fail Label.
     */
    private void showFailDeclaration() {
        DeclarationData declarationData = new DeclarationDataFactory().create(this, "covid_fail", covidResultData);
        DeclarationFragment declarationFragment = new DeclarationFragment();
        declarationFragment.setActionListener(this);
        declarationFragment.setDeclarationData(declarationData);
        showDeclarationFragment(declarationFragment);
    }

    /**
     * This method is responsible for displaying Pass Label.
     */
    private void showPassDeclaration() {
        DeclarationData declarationData = new DeclarationDataFactory().create(this, "covid_pass", covidResultData);
        DeclarationFragment declarationFragment = new DeclarationFragment();
        declarationFragment.setDeclarationData(declarationData);
        declarationFragment.setActionListener(this);
        showDeclarationFragment(declarationFragment);
    }

    /**
     * This method is responsible for showing Pass or Fail Label
     */
    private void showDeclarationFragment(DeclarationFragment declarationFragment) {
        // The transaction is skipped on a finishing activity; allowing state loss lets the
        // synchronous commit run even after the instance state has been saved.
        if (!isFinishing()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.declaration_component, declarationFragment)
                    .commitNowAllowingStateLoss();
        }
    }

    /**
     * This method is responsible for Show Close Button and set Listener
     */
    private void showCloseButton(ImageView ic_close) {
        ic_close.setVisibility(View.VISIBLE);
        ic_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The closed flag is recorded in CovidResultState before home is opened and this
                // screen is finished.
                CovidResultState.setResultClosed(true);
                openHome();
                finish();
            }
        });
        // Only the fail path makes the close icon visible, and the fail declaration is shown as
        // part of that path.
        showFailDeclaration();
    }

    /**
     * This method is responsible for Hide Close Button
     */
    private void hideCloseButton(ImageView ic_close) {
        ic_close.setVisibility(View.GONE);
        // The pass path leaves no close icon, so the pass declaration's action or a double back
        // press are the only ways out.
        showPassDeclaration();
    }

    /**
     * This method is responsible for Update Button (Close).
     */
    private void updateCloseButton(ImageView ic_close, boolean isFinalResultPass) {
        if (isFinalResultPass) {
            logPassView();
            hideCloseButton(ic_close);
        } else {
            logFailView();
            showCloseButton(ic_close);
        }
    }

    /**
     * This method is responsible for opening the Feedback route.
     */
    private void openFeedback() {
        UserProfile currentUser = UserRepository.getInstance().getCurrentUser();
        // The feedback route is launched for whichever user UserRepository currently reports, with
        // a new ContactCallback on each call.
        ContactLauncher.getInstance().launch(currentUser, this, "Feedback", new ContactCallback());
    }

    private void openHome() {
        Intent homeIntent = new Intent(this, HomeActivity.class);
        startActivity(homeIntent);
    }

    @Override
    public void onDeclarationAction(String tagName) {
        // Tags are compared ignoring case. "covid_pass" goes home and finishes this screen, and
        // "covid_fail" opens the feedback contact route while keeping the screen open. Null, empty
        // or other tags do nothing.
        if (!TextUtils.isEmpty(tagName) && tagName.equalsIgnoreCase("covid_pass")) {
            openHome();
            finish();
        } else if (!TextUtils.isEmpty(tagName) && tagName.equalsIgnoreCase("covid_fail")) {
            openFeedback();
        }
    }
}
