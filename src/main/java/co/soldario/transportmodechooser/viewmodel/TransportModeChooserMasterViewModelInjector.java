package co.soldario.transportmodechooser.viewmodel;

import unnamed.MatchesApi;
import unnamed.RidesApi;
import unnamed.TripRepository;
import unnamed.yc4;

/**
 * Sets the view model's package-private repositories, which the view model uses for its fetches.
 */
public final class TransportModeChooserMasterViewModelInjector implements yc4<TransportModeChooserMasterViewModel> {
  public static void injectEstimateRepository(TransportModeChooserMasterViewModel instance,
      MatchesApi estimateRepository) {
    instance.estimateRepository = estimateRepository;
  }

  public static void injectConfigRepository(TransportModeChooserMasterViewModel instance,
      RidesApi configRepository) {
    instance.configRepository = configRepository;
  }

  public static void injectTripRepository(TransportModeChooserMasterViewModel instance,
      TripRepository tripRepository) {
    instance.tripRepository = tripRepository;
  }
}
