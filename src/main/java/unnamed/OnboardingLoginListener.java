/*
 * Callback that is handed the OnboardingLoginActivity instance through onLoginActivity.
 */
package unnamed;

import co.soldario.onboardinglogin.view.ui.OnboardingLoginActivity;

public interface OnboardingLoginListener {

    void onLoginActivity(OnboardingLoginActivity loginActivity);

}
