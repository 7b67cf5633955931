package co.soldario.onboardinglogin.view.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import co.soldario.R;
import co.soldario.onboardingslider.view.ui.OnboardingActivity;

import dagger.hilt.android.AndroidEntryPoint;
import kotlin.Unit;
import unnamed.AppConfigStore;
import unnamed.AuthRepository;
import unnamed.InstallationHelper;
import unnamed.LandingScreenResolver;
import unnamed.SessionManager;
import unnamed.UserProfile;

/**
 * Routes a launched user: a signed-in user goes to the landing screen, anyone else to the
 * onboarding slides with the login choice. The launch extras (notification or link data) are
 * handed on. When the next screen returns, this one closes with result 150, so the launch screen
 * closes too.
 */
@AndroidEntryPoint
public class OnboardingLoginActivity extends Hilt_OnboardingLoginActivity<ViewDataBinding> {

    public AuthRepository authRepository;
    public InstallationHelper installationHelper;

    public OnboardingLoginActivity() {
        super(R.layout.activity_onboarding_login);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the layout (the app's name and a progress) while the next screen opens.
        getBinding();
        openNextScreen();
    }

    private void openNextScreen() {
        Intent intent = new Intent(this, nextScreen());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            intent.putExtras(extras);
        }
        launchForResult(intent, result -> {
            setResult(150, new Intent());
            finish();
            return Unit.INSTANCE;
        });
    }

    private Class<?> nextScreen() {
        if (authRepository.isSignedIn()) {
            UserProfile user = SessionManager.getInstance().getCurrentUser();
            return LandingScreenResolver.getInstance().getLandingActivity(
                    user != null ? user.getStateAlias() : null, AppConfigStore.getInstance().getConfig());
        }
        return OnboardingActivity.class;
    }
}
