package co.soldario.activity;

import unnamed.MembersInjector;
import unnamed.PhoneVerifier;

/**
 * Static setter that writes the phoneVerifier field directly, so that field must be reachable from
 * this package.
 */
public final class EnterPhoneActivityMembersInjector implements MembersInjector<EnterPhoneActivity> {
  public static void injectPhoneVerifier(EnterPhoneActivity instance, PhoneVerifier phoneVerifier) {
    instance.phoneVerifier = phoneVerifier;
  }
}
