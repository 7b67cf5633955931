package co.soldario.activity;

import unnamed.MembersInjector;
import unnamed.PhoneVerifier;
import unnamed.UserSettingsRepository;

/**
 * Static setters that write each field directly. Each one is independent, and both fields must be
 * reachable from this package.
 */
public final class PhoneVerificationActivityMembersInjector implements MembersInjector<PhoneVerificationActivity> {
  public static void injectPhoneVerifier(PhoneVerificationActivity instance, PhoneVerifier phoneVerifier) {
    instance.phoneVerifier = phoneVerifier;
  }

  public static void injectUserSettingsRepository(PhoneVerificationActivity instance, UserSettingsRepository userSettingsRepository) {
    instance.userSettingsRepository = userSettingsRepository;
  }
}
