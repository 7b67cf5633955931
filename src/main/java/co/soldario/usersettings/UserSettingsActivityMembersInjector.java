package co.soldario.usersettings;

import unnamed.UserSettingsRepository;
import unnamed.yc4;

public final class UserSettingsActivityMembersInjector implements yc4<UserSettingsActivity> {
  /**
   * Assigns the package-private field directly, so repository must stay non-private.
   */
  public static void injectRepository(UserSettingsActivity instance,
      UserSettingsRepository repository) {
    instance.repository = repository;
  }
}
