/*
 * Sets the three repository fields of the transport mode chooser view model from Dagger providers.
 * injectMembers takes one instance from each provider per call and hands each one to a static
 * setter. Those setters can also be called on their own to assign a single field.
 */
package co.soldario.transportmodechooser.viewmodel;

import unnamed.MatchesApi;
import unnamed.RidesApi;
import unnamed.TransportModeRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TransportModeChooserMasterViewModelInjector implements MembersInjector<TransportModeChooserMasterViewModel> {
  private final Provider<MatchesApi> estimateRepositoryProvider;
  private final Provider<RidesApi> configRepositoryProvider;
  private final Provider<TransportModeRepository> tripRepositoryProvider;

  public TransportModeChooserMasterViewModelInjector(Provider<MatchesApi> estimateRepositoryProvider, Provider<RidesApi> configRepositoryProvider, Provider<TransportModeRepository> tripRepositoryProvider) {
    this.estimateRepositoryProvider = estimateRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.tripRepositoryProvider = tripRepositoryProvider;
  }

  @Override
  public void injectMembers(TransportModeChooserMasterViewModel instance) {
    // Each call pulls values from the providers afresh, so each provider's scope decides whether
    // view models share an instance.
    injectEstimateRepository(instance, estimateRepositoryProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
    injectTripRepository(instance, tripRepositoryProvider.get());
  }

  public static void injectEstimateRepository(TransportModeChooserMasterViewModel instance,
      MatchesApi estimateRepository) {
    // Direct field assignment works because the field is package-visible and this class sits in
    // the same package.
    instance.estimateRepository = estimateRepository;
  }

  public static void injectConfigRepository(TransportModeChooserMasterViewModel instance,
      RidesApi configRepository) {
    instance.configRepository = configRepository;
  }

  public static void injectTripRepository(TransportModeChooserMasterViewModel instance,
      TransportModeRepository tripRepository) {
    instance.tripRepository = tripRepository;
  }
}
