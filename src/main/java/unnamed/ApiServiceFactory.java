/*
 * Builds the RideApiService from a Retrofit instance through ApiClient, then passes it through
 * Preconditions.requireNonNullProvided.
 */
package unnamed;

import retrofit2.Retrofit;

public final class ApiServiceFactory implements Factory<RideApiService> {

  public static RideApiService provideApiService(Retrofit retrofit) {
    return Preconditions.requireNonNullProvided(ApiClient.INSTANCE.provideService(retrofit));
  }

}
