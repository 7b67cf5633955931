/*
 * Runs the entry screen. It hosts a slider fragment, a login button that opens phone entry, and
 * two buttons that open GoogleSignInUsActivity with different origin extras. onCreateView inflates
 * the data binding. onViewCreated then caches the host activity, fills the slider container,
 * applies the feature flag, wires clicks and asks the host for notification permission. Each tap
 * logs an analytics event before starting its activity for a result.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import co.soldario.R;
import co.soldario.activity.BaseAppCompatActivity;
import co.soldario.activity.EnterPhoneActivity;
import co.soldario.countrymanager.us.googlesignin.view.ui.GoogleSignInUsActivity;

public class OnboardingFragment extends BaseFragment3 implements View.OnClickListener {

    private FragmentOnboardingBinding binding;
    private BaseAppCompatActivity activity;

    private void setClickListeners() {
        // Needs binding from onCreateView; all three buttons are handled by this fragment's
        // onClick.
        binding.btnLogin.setOnClickListener(this);
        binding.btnLoginUS.setOnClickListener(this);
        binding.btnSignUp.setOnClickListener(this);
    }

    private void showOnboardingSlider() {
        OnboardingSliderFragment onboardingSliderFragment = new OnboardingSliderFragment();
        // commitNow applies the replace before returning, and the state-loss variant does not
        // throw if state was already saved. Replace keeps at most one slider in the container.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.onboarding_slider_container, onboardingSliderFragment)
                .disallowAddToBackStack()
                .commitNowAllowingStateLoss();
    }

    private void checkGoogleSignIn() {
        // Only ever sets true; when the flag is off, the binding variable keeps whatever value it
        // had.
        if (FeatureFlags.getInstance().isEnabled(activity)) {
            binding.setShowGoogleSignIn(true);
        }
    }

    private void registerActivityCallback() {
        activity.requestNotificationPermission(new BaseAppCompatActivity.PermissionCallback() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied() {
            }
        });
    }

    private void trackLoginTap() {
        Analytics.getInstance().logEventWithJson("Onboarding_Login_Tap", null);
    }

    private void trackGoogleSignInTap() {
        Analytics.getInstance().logEventWithJson("Onboarding_Google_Sign_In_Tap", null);
    }

    private void trackGoogleSignUpTap() {
        Analytics.getInstance().logEventWithJson("Onboarding_Google_Sign_Up_Tap", null);
    }

    private void openEnterPhone() {
        startActivityForResult(new Intent(context, EnterPhoneActivity.class), 150);
    }

    private void openGoogleSignIn(String origin) {
        Intent i = new Intent(context, GoogleSignInUsActivity.class);
        // The origin extra is the only difference between the sign-in and sign-up launches.
        i.putExtra("origin", origin);
        startActivityForResult(i, 150);
    }

    @Override
    public void onClick(View v) {
        // Each case logs first, then navigates; a view id not listed here does nothing.
        switch (v.getId()) {
            case R.id.btnLogin:
                trackLoginTap();
                openEnterPhone();
                break;
            case R.id.btnLoginUS:
                trackGoogleSignInTap();
                openGoogleSignIn("signIn");
                break;
            case R.id.btnSignUp:
                trackGoogleSignUpTap();
                openGoogleSignIn("signUp");
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before checkGoogleSignIn and registerActivityCallback, which both use activity;
        // a host that is not a BaseAppCompatActivity throws ClassCastException here.
        activity = (BaseAppCompatActivity) getActivity();
        showOnboardingSlider();
        checkGoogleSignIn();
        setClickListeners();
        registerActivityCallback();
    }
}
