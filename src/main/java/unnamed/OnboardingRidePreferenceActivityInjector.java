package unnamed;

import co.soldario.ridepreference.view.ui.OnboardingRidePreferenceActivity;

/**
 * Member-injection entry point of the graph for OnboardingRidePreferenceActivity; its Hilt base
 * calls it once the context is available.
 */
public interface OnboardingRidePreferenceActivityInjector {
    void injectOnboardingRidePreferenceActivity(OnboardingRidePreferenceActivity activity);
}
