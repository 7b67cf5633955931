/*
 * Fills EnterPhoneActivity's phoneVerifier field: injectMembers asks the provider for a value on
 * every call and passes it to the public static setter, which can also be called directly with a
 * ready PhoneVerifier.
 */
package co.soldario.activity;

import dagger.MembersInjector;
import javax.inject.Provider;
import unnamed.PhoneVerifier;

public final class EnterPhoneActivityMembersInjector implements MembersInjector<EnterPhoneActivity> {
  private final Provider<PhoneVerifier> phoneVerifierProvider;

  public EnterPhoneActivityMembersInjector(Provider<PhoneVerifier> phoneVerifierProvider) {
    this.phoneVerifierProvider = phoneVerifierProvider;
  }

  @Override
  public void injectMembers(EnterPhoneActivity instance) {
    injectPhoneVerifier(instance, phoneVerifierProvider.get());
  }

  public static void injectPhoneVerifier(EnterPhoneActivity instance, PhoneVerifier phoneVerifier) {
    instance.phoneVerifier = phoneVerifier;
  }
}
