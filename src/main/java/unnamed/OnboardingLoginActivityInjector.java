package unnamed;

import co.soldario.onboardinglogin.view.ui.OnboardingLoginActivity;

/**
 * Setters that the graph (ComponentFactory) calls to write OnboardingLoginActivity's injected fields.
 */
public final class OnboardingLoginActivityInjector {
    private OnboardingLoginActivityInjector() {}

    public static void injectAuthRepository(OnboardingLoginActivity instance, AuthRepository authRepository) {
        instance.authRepository = authRepository;
    }

    public static void injectInstallationHelper(OnboardingLoginActivity instance, InstallationHelper installationHelper) {
        instance.installationHelper = installationHelper;
    }
}
