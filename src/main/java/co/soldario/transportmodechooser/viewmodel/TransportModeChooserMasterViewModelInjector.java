package co.soldario.transportmodechooser.viewmodel;

import unnamed.MatchesApi;
import unnamed.RidesApi;
import unnamed.RideRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the view model's package-private repositories, which the view model uses for its fetches.
 */
public final class TransportModeChooserMasterViewModelInjector implements MembersInjector<TransportModeChooserMasterViewModel> {
  private final Provider<MatchesApi> estimateRepositoryProvider;
  private final Provider<RidesApi> configRepositoryProvider;
  private final Provider<RideRepository> tripRepositoryProvider;

  public TransportModeChooserMasterViewModelInjector(Provider<MatchesApi> estimateRepositoryProvider, Provider<RidesApi> configRepositoryProvider, Provider<RideRepository> tripRepositoryProvider) {
    this.estimateRepositoryProvider = estimateRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.tripRepositoryProvider = tripRepositoryProvider;
  }

  @Override
  public void injectMembers(TransportModeChooserMasterViewModel instance) {
    injectEstimateRepository(instance, estimateRepositoryProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
    injectTripRepository(instance, tripRepositoryProvider.get());
  }

  public static void injectEstimateRepository(TransportModeChooserMasterViewModel instance,
      MatchesApi estimateRepository) {
    instance.estimateRepository = estimateRepository;
  }

  public static void injectConfigRepository(TransportModeChooserMasterViewModel instance,
      RidesApi configRepository) {
    instance.configRepository = configRepository;
  }

  public static void injectTripRepository(TransportModeChooserMasterViewModel instance,
      RideRepository tripRepository) {
    instance.tripRepository = tripRepository;
  }
}
