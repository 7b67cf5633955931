/*
 * Static provider that builds the ApiService from Retrofit through ApiServiceModule, then passes
 * the result through Preconditions2.requireNonNullProvided.
 */
package unnamed;

import retrofit2.Retrofit;

public final class ServiceProviderFactory implements InstanceProvider<ApiService> {
  public static ApiService provideService(Retrofit retrofit) {
    return Preconditions2.requireNonNullProvided(
        ApiServiceModule.INSTANCE.provideService(retrofit));
  }
}
