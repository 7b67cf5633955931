/*
 * Static factory that gets the rides remote data source from ResponseMapperRegistry.INSTANCE and
 * passes it through ProvisionPreconditions.requireNonNullProvided before returning it.
 */
package unnamed;

import android.content.Context;

public final class ProviderFactory2 implements Provider<RidesActionRemoteDataSource> {
  public static RidesActionRemoteDataSource provide(RidesActionModule instance,
      Context application, ApiInterceptor defaultHttpCallExecutorClient) {
    return ProvisionPreconditions.requireNonNullProvided(ResponseMapperRegistry.INSTANCE.provideRemoteDataSource(instance, application, defaultHttpCallExecutorClient));
  }
}
