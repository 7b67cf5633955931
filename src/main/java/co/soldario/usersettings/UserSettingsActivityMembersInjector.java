/*
 * Sets the repository field of UserSettingsActivity from a provider; each injectMembers call asks
 * the provider for a value and assigns it straight to the package-private field.
 */
package co.soldario.usersettings;

import unnamed.UserSettingsRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserSettingsActivityMembersInjector implements MembersInjector<UserSettingsActivity> {
  private final Provider<UserSettingsRepository> repositoryProvider;

  public UserSettingsActivityMembersInjector(Provider<UserSettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(UserSettingsActivity instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(UserSettingsActivity instance,
      UserSettingsRepository repository) {
    instance.repository = repository;
  }
}
