/*
 * Factory that builds a RideService through TmcProvidersModule and passes the result through
 * Preconditions2.requireNonNullProvided before returning it.
 */
package unnamed;

import android.content.Context;

public final class ProviderFactory4 implements InstanceFactory<RideService> {

  public static RideService create(ServiceParams serviceParams, Context context,
      ApiInterceptor apiInterceptor) {
    return Preconditions2.requireNonNullProvided(TmcProvidersModule.INSTANCE.provideTmcRemoteDataSource(serviceParams, context, apiInterceptor));
  }
}
