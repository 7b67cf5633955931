/*
 * A bundle of final references to the services a screen needs: data source, repository, tracker,
 * navigator, preferences and resource provider. Instances come only from the static create method.
 * TimestampedBase receives the repository's timestamp, so a null repository fails before any field
 * is stored.
 */
package unnamed;

public final class ScreenDependencies extends TimestampedBase {
  public final DataSource dataSource;

  public final Repository repository;

  public final EventTracker tracker;

  public final Navigator navigator;

  public final PreferencesStore preferences;

  public final ResourceProvider resourceProvider;

  private ScreenDependencies(DataSource dataSource, Repository repository,
      EventTracker tracker, Navigator navigator,
      PreferencesStore preferences, ResourceProvider resourceProvider) {
    super(repository.getTimestamp());
    this.dataSource = dataSource;
    this.repository = repository;
    this.tracker = tracker;
    this.navigator = navigator;
    this.preferences = preferences;
    this.resourceProvider = resourceProvider;
  }

  public static ScreenDependencies create(DataSource dataSource, Repository repository,
      EventTracker tracker, Navigator navigator,
      PreferencesStore preferences, ResourceProvider resourceProvider) {
    return new ScreenDependencies(dataSource, repository, tracker, navigator, preferences, resourceProvider);
  }

}
