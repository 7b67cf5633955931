/*
 * Builds an ApiService from a Retrofit instance through ApiServiceProvider and passes it through
 * Preconditions2.requireNonNullProvided.
 */
package unnamed;

import retrofit2.Retrofit;

public final class ApiServiceFactory2 implements Provider<ApiService> {

  public static ApiService provideService(Retrofit retrofit) {
    return Preconditions2.requireNonNullProvided(ApiServiceProvider.instance.createService(retrofit));
  }
}
