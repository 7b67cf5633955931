/*
 * Builds a RideRequestHelper from two APIs through ResponseMapperRegistry, passing the result to
 * Preconditions2.requireNonNullProvided.
 */
package unnamed;

public final class ProviderFactory5
    implements Provider<RideRequestHelper> {
  public static RideRequestHelper create(RideRequestApi rideRequestApi, DeclineRequestApi declineRequestApi) {
      return Preconditions2.requireNonNullProvided(ResponseMapperRegistry.INSTANCE.provideRideRequestHelper(rideRequestApi,declineRequestApi));
  }
}
