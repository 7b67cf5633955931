/*
 * Returns the TripEntity that TripMapperRegistry builds for the query, context and interceptor,
 * after Preconditions2's non-null check.
 */
package unnamed;

import android.content.Context;

public final class RideSessionProvider implements Provider<TripEntity> {
  public static TripEntity provide(RideQuery query, Context context, RequestInterceptor interceptor) {
    return Preconditions2.requireNonNullProvided(TripMapperRegistry.INSTANCE.provideTripEntity(query, context, interceptor));
  }
}
