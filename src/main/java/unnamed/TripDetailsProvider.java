package unnamed;

public final class TripDetailsProvider implements Provider<TripRepository> {
  public static TripRepository provide(TripRequest request) {
    // Same non-null guarantee for the repository built by the API module.
    return Preconditions2.requireNonNullProvided(ApiModule.INSTANCE.provideTripRepository(request));
  }
}
