package unnamed;

import co.soldario.activity.PhoneVerificationActivity;

/**
 * Member-injection entry point of the graph for PhoneVerificationActivity; its Hilt base calls it once the
 * context is available.
 */
public interface PhoneVerificationActivityComponent {
    void injectPhoneVerificationActivity(PhoneVerificationActivity phoneVerificationActivity);
}
