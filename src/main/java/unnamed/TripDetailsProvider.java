package unnamed;

import javax.inject.Provider;

public final class TripDetailsProvider implements Provider<RideRepository> {
  @Override
  public RideRepository get() {
    return provide();
  }

  public static RideRepository provide() {
    // The ride repository is the app's one trip store; its constructor is private.
    return Preconditions2.requireNonNullProvided(RideRepository.getInstance());
  }
}
