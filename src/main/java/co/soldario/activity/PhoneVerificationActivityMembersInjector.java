/*
 * Sets two fields on PhoneVerificationActivity from providers. injectMembers fetches a
 * PhoneVerifier and then a UserSettingsRepository, each from its provider at call time, and routes
 * them through public static setters that can also be used on their own.
 */
package co.soldario.activity;

import dagger.MembersInjector;
import javax.inject.Provider;
import unnamed.PhoneVerifier;
import unnamed.UserSettingsRepository;

public final class PhoneVerificationActivityMembersInjector implements MembersInjector<PhoneVerificationActivity> {
  private final Provider<PhoneVerifier> phoneVerifierProvider;
  private final Provider<UserSettingsRepository> userSettingsRepositoryProvider;

  public PhoneVerificationActivityMembersInjector(Provider<PhoneVerifier> phoneVerifierProvider, Provider<UserSettingsRepository> userSettingsRepositoryProvider) {
    this.phoneVerifierProvider = phoneVerifierProvider;
    this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
  }

  @Override
  public void injectMembers(PhoneVerificationActivity instance) {
    injectPhoneVerifier(instance, phoneVerifierProvider.get());
    injectUserSettingsRepository(instance, userSettingsRepositoryProvider.get());
  }

  public static void injectPhoneVerifier(PhoneVerificationActivity instance, PhoneVerifier phoneVerifier) {
    instance.phoneVerifier = phoneVerifier;
  }

  public static void injectUserSettingsRepository(PhoneVerificationActivity instance, UserSettingsRepository userSettingsRepository) {
    // The repository is stored in the activity's signInHelper field, so code in the activity reads
    // it under that name.
    instance.signInHelper = userSettingsRepository;
  }
}
